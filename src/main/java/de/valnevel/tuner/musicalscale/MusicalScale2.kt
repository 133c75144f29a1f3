/*
 * A musical scale: a temperament rooted on a note, tuned so that the reference note has the
 * reference frequency. Notes are counted by index, index 0 being the reference note, and each
 * index has a note name and a frequency.
 */
package de.valnevel.tuner.musicalscale

import de.valnevel.tuner.notenames.BaseNote
import de.valnevel.tuner.notenames.MusicalNote
import de.valnevel.tuner.temperaments.Temperament3
import de.valnevel.tuner.temperaments.predefinedTemperamentEDO
import kotlinx.serialization.Serializable
import kotlin.math.abs
import kotlin.math.log2
import kotlin.math.pow

@Serializable
data class MusicalScale2(
    val temperament: Temperament3,
    val rootNote: MusicalNote,
    val referenceNote: MusicalNote,
    val referenceFrequency: Float
) {
    private val names get() = temperament.noteNames()
    private val cents get() = temperament.cents()
    private val size get() = temperament.size

    /** Steps of the reference note above C within its octave, and of the root note above C. */
    private val referenceStep get() = names.indexOf(referenceNote.withoutOctave())
    private val rootStep get() = names.indexOf(rootNote.withoutOctave())

    /** Steps above C0 of the note with the given index. */
    private fun absoluteStep(noteIndex: Int) = referenceNote.octave * size + referenceStep + noteIndex

    /** Cents of a note above the root note of octave 0. */
    private fun centsAboveRoot(absoluteStep: Int): Double {
        val fromRoot = absoluteStep - rootStep
        return cents[Math.floorMod(fromRoot, size)] + cents[size] * Math.floorDiv(fromRoot, size)
    }

    fun getNote(noteIndex: Int): MusicalNote {
        val step = absoluteStep(noteIndex)
        return names[Math.floorMod(step, size)].copy(octave = Math.floorDiv(step, size))
    }

    fun getNoteIndex(note: MusicalNote): Int =
        note.octave * size + names.indexOf(note.withoutOctave()) - absoluteStep(0)

    fun getNoteFrequency(noteIndex: Int): Float {
        val diff = centsAboveRoot(absoluteStep(noteIndex)) - centsAboveRoot(absoluteStep(0))
        return (referenceFrequency * 2.0.pow(diff / 1200.0)).toFloat()
    }

    /** The index of the note closest to the frequency, measured in cents. */
    fun getClosestNoteIndex(frequency: Float): Int {
        val estimate = (size * log2(frequency / referenceFrequency)).toInt()
        return (estimate - 2..estimate + 2).minBy { abs(centsBetween(frequency, it)) }
    }

    /** How many cents the frequency lies above the note with the given index. */
    fun centsBetween(frequency: Float, noteIndex: Int) =
        1200f * log2(frequency / getNoteFrequency(noteIndex))

    companion object {
        /** Twelve-note equal temperament with A4 at 440 Hz. */
        fun createTestEdo12() = MusicalScale2(
            predefinedTemperamentEDO(12, -1L),
            rootNote = MusicalNote(BaseNote.C),
            referenceNote = MusicalNote(BaseNote.A, octave = 4),
            referenceFrequency = 440f
        )
    }
}
