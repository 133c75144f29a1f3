/*
 * How note names are printed: the octave notation and the naming of the notes.
 */
package de.valnevel.tuner.ui.notes

import de.valnevel.tuner.notenames.BaseNote
import de.valnevel.tuner.notenames.MusicalNote
import kotlinx.serialization.Serializable

@Serializable
enum class OctaveNotation { Scientific }

@Serializable
enum class NotationType { Standard }

@Serializable
data class NotePrintOptions2(
    val octaveNotation: OctaveNotation = OctaveNotation.Scientific,
    val notationType: NotationType = NotationType.Standard
)

/** The note as text in scientific notation, e.g. "A4". */
fun MusicalNote.asString(options: NotePrintOptions2): String {
    val name = (if (base == BaseNote.None) "$step\\" else base.name) + modifier.symbol
    return when (options.octaveNotation) {
        OctaveNotation.Scientific -> if (octave == Int.MAX_VALUE) name else "$name$octave"
    }
}
