/*
 * A temperament: the cents of each note of one octave above its root note, the note names and,
 * where known, the ratios to the root note and the modification of each fifth.
 */
package de.valnevel.tuner.temperaments

import de.valnevel.tuner.misc.GetText
import de.valnevel.tuner.misc.GetTextFromString
import de.valnevel.tuner.notenames.MusicalNote
import de.valnevel.tuner.notenames.noteNamesOfOctave
import kotlinx.serialization.Serializable
import kotlin.math.log2

@Serializable
sealed interface Temperament3 {
    val stableId: Long
    val name: GetText
    val abbreviation: GetText
    val description: GetText
    /** Number of notes per octave. */
    val size: Int

    /** Cents of each note above the root note, size + 1 values, the last being the octave. */
    fun cents(): DoubleArray

    /** Ratios to the root note, size + 1 values, or null where the temperament has none. */
    fun rationalNumbers(): Array<RationalNumber>?

    /** Modification of the fifths along the circle of fifths from the root, or null. */
    fun fifths(): Array<FifthModification>? = null

    /** Names of the notes of one octave, starting at C. */
    fun noteNames(): List<MusicalNote> = noteNamesOfOctave(size)

    /** Names of the notes of one octave, starting at [rootNote], or at C if the temperament lacks it. */
    fun noteNamesFrom(rootNote: MusicalNote): List<MusicalNote> {
        val names = noteNames()
        val rootIndex = names.indexOf(rootNote.withoutOctave()).coerceAtLeast(0)
        return List(size) { names[(rootIndex + it) % size] }
    }

    /** The notes on which this temperament may be rooted. */
    fun possibleRootNotes(): List<MusicalNote> = noteNames()
}

@Serializable
data class Temperament3EDO(
    override val stableId: Long,
    val notesPerOctave: Int,
    override val name: GetText = GetTextFromString("$notesPerOctave-EDO"),
    override val abbreviation: GetText = GetTextFromString("EDO $notesPerOctave"),
    override val description: GetText =
        GetTextFromString("Equal division of the octave into $notesPerOctave notes")
) : Temperament3 {
    override val size get() = notesPerOctave
    override fun cents() = DoubleArray(notesPerOctave + 1) { 1200.0 * it / notesPerOctave }
    override fun rationalNumbers(): Array<RationalNumber>? = null
    override fun fifths(): Array<FifthModification>? =
        if (notesPerOctave == 12) Array(12) { FifthModification(RationalNumber(-1, 12)) } else null
}

/** A temperament of ratios to the root note, with the note names of twelve-note equal division. */
@Serializable
data class Temperament3RationalNumbersEDONames(
    override val stableId: Long,
    override val name: GetText,
    override val abbreviation: GetText,
    override val description: GetText,
    val rationals: List<RationalNumber>
) : Temperament3 {
    override val size get() = rationals.size - 1
    override fun cents() = DoubleArray(rationals.size) { 1200.0 * log2(rationals[it].toDouble()) }
    override fun rationalNumbers() = rationals.toTypedArray()
}

/** A temperament given in cents, as the user writes it in the temperament editor. */
@Serializable
data class Temperament3Custom(
    override val stableId: Long,
    override val name: GetText,
    override val abbreviation: GetText,
    override val description: GetText,
    val centValues: List<Double>,
    val noteNameList: List<MusicalNote>,
    val rationals: List<RationalNumber?>
) : Temperament3 {
    override val size get() = centValues.size - 1
    override fun cents() = centValues.toDoubleArray()
    override fun rationalNumbers() =
        if (rationals.all { it != null }) rationals.map { it!! }.toTypedArray() else null
    override fun noteNames() = noteNameList
}

fun predefinedTemperamentEDO(notesPerOctave: Int, stableId: Long) =
    Temperament3EDO(stableId, notesPerOctave)

/** Werckmeister VI ("septenarius"), whose ratios are built on the number 196. */
fun predefinedTemperamentWerckmeisterVI(stableId: Long) = Temperament3RationalNumbersEDONames(
    stableId,
    GetTextFromString("Werckmeister VI"),
    GetTextFromString("W VI"),
    GetTextFromString("Werckmeister VI (septenarius)"),
    listOf(
        RationalNumber(1, 1), RationalNumber(98, 93), RationalNumber(28, 25),
        RationalNumber(196, 165), RationalNumber(49, 39), RationalNumber(4, 3),
        RationalNumber(196, 139), RationalNumber(196, 131), RationalNumber(49, 31),
        RationalNumber(196, 117), RationalNumber(98, 55), RationalNumber(49, 26),
        RationalNumber(2, 1)
    )
)

/** The predefined temperaments, with stable ids below zero so that they never meet a user's. */
fun predefinedTemperaments(): List<Temperament3> = listOf(
    predefinedTemperamentEDO(12, -1L),
    predefinedTemperamentWerckmeisterVI(-2L)
)
