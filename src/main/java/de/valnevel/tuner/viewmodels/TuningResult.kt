/*
 * The outcome of one detected frequency: the nearest target note of the musical scale and how
 * many cents the frequency lies above it.
 */
package de.valnevel.tuner.viewmodels

import de.valnevel.tuner.musicalscale.MusicalScale2
import de.valnevel.tuner.notenames.MusicalNote
import kotlin.math.abs

data class TuningResult(val frequency: Float, val note: MusicalNote, val cents: Float)

/** Matches the frequency to the nearest of the targets, or to the whole scale if there are none. */
fun tuningResult(frequency: Float, musicalScale: MusicalScale2, targets: List<MusicalNote> = listOf()): TuningResult {
    val index = if (targets.isEmpty()) musicalScale.getClosestNoteIndex(frequency)
    else targets.map { musicalScale.getNoteIndex(it) }.minBy { abs(musicalScale.centsBetween(frequency, it)) }
    return TuningResult(frequency, musicalScale.getNote(index), musicalScale.centsBetween(frequency, index))
}
