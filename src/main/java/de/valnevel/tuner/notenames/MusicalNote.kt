/*
 * A note name: base note, modifier and octave. Temperaments with twelve notes per octave use the
 * standard names C, C#, D, ... B; other equal divisions name their notes by their step above C.
 */
package de.valnevel.tuner.notenames

import kotlinx.serialization.Serializable

@Serializable
enum class BaseNote { C, D, E, F, G, A, B, None }

@Serializable
enum class NoteModifier(val symbol: String) { None(""), Sharp("#"), Flat("b") }

/**
 * @param octave Octave in scientific notation (C4 is middle C); Int.MAX_VALUE for no octave.
 * @param step Step above C within the octave for notes of equal divisions other than twelve,
 *   else -1.
 */
@Serializable
data class MusicalNote(
    val base: BaseNote,
    val modifier: NoteModifier = NoteModifier.None,
    val octave: Int = Int.MAX_VALUE,
    val step: Int = -1
) {
    /** The same note without its octave, to compare note names. */
    fun withoutOctave() = copy(octave = Int.MAX_VALUE)
}

private val standardNames = listOf(
    MusicalNote(BaseNote.C), MusicalNote(BaseNote.C, NoteModifier.Sharp),
    MusicalNote(BaseNote.D), MusicalNote(BaseNote.E, NoteModifier.Flat),
    MusicalNote(BaseNote.E), MusicalNote(BaseNote.F),
    MusicalNote(BaseNote.F, NoteModifier.Sharp), MusicalNote(BaseNote.G),
    MusicalNote(BaseNote.A, NoteModifier.Flat), MusicalNote(BaseNote.A),
    MusicalNote(BaseNote.B, NoteModifier.Flat), MusicalNote(BaseNote.B)
)

/** The names of one octave, starting at C. */
fun noteNamesOfOctave(notesPerOctave: Int): List<MusicalNote> =
    if (notesPerOctave == 12) standardNames
    else List(notesPerOctave) { MusicalNote(BaseNote.None, step = it) }
