/*
 * How note names are printed: the octave notation and the naming of the notes.
 */
package de.valnevel.tuner.ui.notes

import de.valnevel.tuner.notenames.BaseNote
import de.valnevel.tuner.notenames.MusicalNote
import kotlinx.serialization.Serializable

@Serializable
enum class OctaveNotation { Scientific, Helmholtz }

@Serializable
enum class NotationType { Standard, Solfege }

@Serializable
data class NotePrintOptions2(
    val octaveNotation: OctaveNotation = OctaveNotation.Scientific,
    val notationType: NotationType = NotationType.Standard
)

private val solfegeNames = mapOf(
    BaseNote.C to "Do", BaseNote.D to "Re", BaseNote.E to "Mi", BaseNote.F to "Fa",
    BaseNote.G to "Sol", BaseNote.A to "La", BaseNote.B to "Si"
)

/** The note as text, e.g. "A4" in scientific notation or "a'" in Helmholtz notation. */
fun MusicalNote.asString(options: NotePrintOptions2): String {
    val name = when {
        base == BaseNote.None -> "$step\\"
        options.notationType == NotationType.Solfege -> solfegeNames.getValue(base)
        else -> base.name
    } + modifier.symbol
    if (octave == Int.MAX_VALUE)
        return name
    return when (options.octaveNotation) {
        OctaveNotation.Scientific -> "$name$octave"
        OctaveNotation.Helmholtz -> when {
            octave >= 3 -> name.lowercase() + "'".repeat(octave - 3)
            else -> name + ",".repeat(2 - octave)
        }
    }
}
