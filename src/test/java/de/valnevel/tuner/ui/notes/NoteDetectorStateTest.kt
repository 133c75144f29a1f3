/*
 * Checks the note history of NoteDetectorState with room for two notes. Hitting C, D, D, E stores
 * C and then D, skips the second D because it repeats the last note, and on E drops the oldest
 * note C, which leaves [D, E].
 */
package de.valnevel.tuner.ui.notes

import de.valnevel.tuner.notenames.BaseNote
import de.valnevel.tuner.notenames.MusicalNote
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NoteDetectorStateTest {
    /** Runs the snapshot notice queued by the state writes; a dropped one stops Compose for later tests. */
    @After
    fun idle() = ShadowLooper.idleMainLooper()

    @Test
    fun hitNoteSkipsRepeatsAndKeepsOnlyTheLastNotes() {
        val state = NoteDetectorState(maxNotes = 2)
        val c = MusicalNote(BaseNote.C, octave = 4)
        val d = MusicalNote(BaseNote.D, octave = 4)
        val e = MusicalNote(BaseNote.E, octave = 4)
        state.hitNote(c)
        state.hitNote(d)
        state.hitNote(d)
        state.hitNote(e)
        // toList() compares only the contents and order of hitNotes, whatever collection type it
        // uses.
        assertEquals(listOf(d, e), state.hitNotes.toList())
    }
}
