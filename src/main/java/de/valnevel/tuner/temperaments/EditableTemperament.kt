/*
 * A temperament as the temperament editor edits it: texts as typed and one line per note of the
 * octave plus the octave itself, each with its name and a cent value or a ratio.
 */
package de.valnevel.tuner.temperaments

import de.valnevel.tuner.misc.GetTextFromString
import de.valnevel.tuner.notenames.MusicalNote
import kotlinx.serialization.Serializable
import kotlin.math.log2

@Serializable
data class EditableTemperament(
    val name: String,
    val abbreviation: String,
    val description: String,
    val noteLines: List<NoteLine>,
    val stableId: Long
) {
    /** A note of the temperament; the ratio, where given, decides the cents. */
    @Serializable
    data class NoteLine(val note: MusicalNote, val cent: Double?, val ratio: RationalNumber?) {
        fun cents() = ratio?.let { 1200.0 * log2(it.toDouble()) } ?: cent
    }

    /** The temperament for storage, or null while a note has no value. */
    fun toTemperament3Custom(): Temperament3Custom? {
        val cents = noteLines.map { it.cents() ?: return null }
        return Temperament3Custom(
            stableId, GetTextFromString(name), GetTextFromString(abbreviation),
            GetTextFromString(description), cents, noteLines.dropLast(1).map { it.note },
            noteLines.map { it.ratio }
        )
    }
}

/** The temperament in editable form, under the given stable id. */
fun Temperament3.toEditableTemperament(stableId: Long, resources: android.content.res.Resources?): EditableTemperament {
    val cents = cents()
    val ratios = rationalNumbers()
    val names = noteNames()
    return EditableTemperament(
        name.value(resources), abbreviation.value(resources), description.value(resources),
        List(size + 1) { EditableTemperament.NoteLine(names[it % size], cents[it], ratios?.get(it)) },
        stableId
    )
}
