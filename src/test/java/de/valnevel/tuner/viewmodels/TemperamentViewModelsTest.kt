/*
 * Tests the temperament view models without any screen. TemperamentDialog2ViewModel picks a
 * temperament and a root note, and TemperamentEditorViewModel edits, checks and saves note values
 * into a TemperamentResources on the Robolectric application context. editor() starts each edit
 * from a 12-EDO temperament that is made editable with a new stable id from the resources. A
 * second TemperamentResources on the same context shows what was persisted.
 */
package de.valnevel.tuner.viewmodels

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import de.valnevel.tuner.musicalscale.MusicalScale2
import de.valnevel.tuner.notenames.BaseNote
import de.valnevel.tuner.notenames.MusicalNote
import de.valnevel.tuner.temperaments.TemperamentResources
import de.valnevel.tuner.temperaments.predefinedTemperamentEDO
import de.valnevel.tuner.temperaments.predefinedTemperamentWerckmeisterVI
import de.valnevel.tuner.temperaments.toEditableTemperament
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.pow

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TemperamentViewModelsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val resources = TemperamentResources(context, CoroutineScope(Dispatchers.Unconfined))

    private fun editor() = TemperamentEditorViewModel(
        predefinedTemperamentEDO(12, 0).toEditableTemperament(resources.newStableId(), null), resources
    )

    @Test
    fun choosesWerckmeisterWithRootD() {
        val viewModel = TemperamentDialog2ViewModel(resources, CoroutineScope(Dispatchers.Unconfined))
        // The test takes the predefined temperament with stableId -2 as Werckmeister VI, the same
        // id that retypedRatioOfTheOctaveStaysARatio passes in.
        val werckmeister = viewModel.predefinedTemperaments.first { it.stableId == -2L }
        viewModel.selectTemperament(werckmeister)
        viewModel.selectRootNote(MusicalNote(BaseNote.D, octave = 4))
        viewModel.selectRootNote(MusicalNote(BaseNote.None, step = 3)) // not offered, ignored
        assertEquals(werckmeister, viewModel.temperament.value)
        // The root note is kept without the octave 4 it was selected with.
        assertEquals(MusicalNote(BaseNote.D), viewModel.rootNote.value)
    }

    @Test
    fun savedTemperamentIsStoredAndPersisted() {
        val viewModel = editor()
        viewModel.setName("Mine")
        viewModel.setNumberOfNotes(5)
        viewModel.setNoteValue(4, "3/2")
        assertTrue(viewModel.saveTemperament())
        val saved = resources.customTemperaments.value.single()
        assertEquals(5, saved.size)
        // A new instance on the same context must read the saved temperament back.
        val reloaded = TemperamentResources(context, CoroutineScope(Dispatchers.Unconfined))
        assertEquals("Mine", reloaded.customTemperaments.value.single().name.value(null))
    }

    @Test
    fun savedStretchedOctaveTunesTheNextOctave() {
        val viewModel = editor()
        // Index 12 is the octave, here stretched to 1210 cents, so the next A is 440 ·
        // 2^(1210/1200) ≈ 885.10 Hz instead of 880.
        viewModel.setNoteValue(12, "1210")
        assertTrue(viewModel.saveTemperament())
        val scale = MusicalScale2(resources.customTemperaments.value.single(), MusicalNote(BaseNote.C), MusicalNote(BaseNote.A, octave = 4), 440f)
        assertEquals(440f * 2f.pow(1210f / 1200f), scale.getNoteFrequency(12), 0.01f)
    }

    @Test
    fun retypedRatioOfTheOctaveStaysARatio() {
        val viewModel = TemperamentEditorViewModel(predefinedTemperamentWerckmeisterVI(-2).toEditableTemperament(1, null), resources)
        // Retyping the octave's own text must parse back to exactly 1200 cents, within 1e-9.
        viewModel.setNoteValue(12, viewModel.noteInputs.value[12].text)
        assertEquals(1200.0, viewModel.noteInputs.value[12].line!!.cents()!!, 1e-9)
    }

    @Test
    fun rejectedInputsPreventSaving() {
        val viewModel = editor()
        viewModel.setNoteValue(2, "abc")
        assertEquals(TemperamentEditorViewModel.InputError.NoNumber, viewModel.noteInputs.value[2].error)
        assertFalse(viewModel.saveTemperament())
        // 50 cents lies below note 1, which is 100 cents in 12-EDO, so the input is flagged as not
        // increasing.
        viewModel.setNoteValue(2, "50")
        assertEquals(TemperamentEditorViewModel.InputError.NotIncreasing, viewModel.noteInputs.value[2].error)
        assertFalse(viewModel.saveTemperament())
        // Neither failed save may store a temperament.
        assertTrue(resources.customTemperaments.value.isEmpty())
    }
}
