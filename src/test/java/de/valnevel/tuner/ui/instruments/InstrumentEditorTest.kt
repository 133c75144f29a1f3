/*
 * Drives the instrument editor through the app's screens and checks what it stores. It also builds
 * InstrumentEditorViewModel directly to check that a blank name leaves the instrument as it was.
 */
package de.valnevel.tuner.ui.instruments

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import de.valnevel.tuner.InstrumentType
import de.valnevel.tuner.ScreenTester
import de.valnevel.tuner.TunerApplication
import de.valnevel.tuner.instruments.Instrument
import de.valnevel.tuner.misc.GetTextFromString
import de.valnevel.tuner.notenames.BaseNote
import de.valnevel.tuner.notenames.MusicalNote
import de.valnevel.tuner.preferences.PreferenceResources
import de.valnevel.tuner.temperaments.TemperamentResources
import de.valnevel.tuner.viewmodels.InstrumentEditorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TunerApplication::class)
class InstrumentEditorTest {
    /**
     * A custom guitar with stable id 1 and no strings. The first test adds it before opening the
     * editor, so the Instruments screen offers it for editing.
     */
    private val mine = Instrument(GetTextFromString("Mine"), InstrumentType.Guitar, listOf(), 1)

    @After
    fun stop() = ScreenTester.stopAll()

    @Test
    fun editsNameAndNotesAndSaves() {
        val activity = ScreenTester.start()
        activity.instruments.addNewOrReplaceInstrument(mine)
        val screen = ScreenTester(activity)
        // Opens the Instruments screen, edits the custom instrument, renames it, adds one note and
        // saves, each step found by its visible text or label.
        screen.click("Instruments")
        screen.click("Edit")
        screen.type("Instrument name", "Lute")
        screen.click("Add note")
        screen.click("Save")
        // An added note on an instrument without strings comes out as A4, and the id and type stay
        // as they were.
        assertEquals(
            listOf(mine.copy(name = GetTextFromString("Lute"), strings = listOf(MusicalNote(BaseNote.A, octave = 4)))),
            activity.instruments.customInstruments.value
        )
        // After saving, the new name must be visible on the screen.
        assertTrue("Lute" in screen.texts())
    }

    @Test
    fun clearedNameKeepsInitialName() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Builds the view model outside Hilt, with resources on an unconfined scope.
        val editor = InstrumentEditorViewModel(mine, PreferenceResources(context, scope), TemperamentResources(context, scope))
        editor.setName(" ")
        // After a name of only a space, getInstrument must still return the instrument with its
        // initial name.
        assertEquals(mine, editor.getInstrument())
    }
}
