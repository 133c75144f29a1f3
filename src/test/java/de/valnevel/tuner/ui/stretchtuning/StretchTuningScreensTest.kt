/*
 * Drives the stretch tuning list and editor in a running MainActivity. The fields open "Stretch
 * tunings" and then "New stretch tuning", so every test begins in an empty editor. addLine fills
 * in the frequency and cents fields and confirms them with OK, which adds one line. The asserts
 * read the activity's temperaments.stretchTunings store and the texts on screen.
 */
package de.valnevel.tuner.ui.stretchtuning

import de.valnevel.tuner.MainActivity
import de.valnevel.tuner.ScreenTester
import de.valnevel.tuner.TunerApplication
import de.valnevel.tuner.misc.GetTextFromString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stretch tuning screens as the app shows them, from the navigation bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TunerApplication::class)
class StretchTuningScreensTest {
    private val activity: MainActivity = ScreenTester.start()
    private val screen = ScreenTester(activity).apply { click("Stretch tunings"); click("New stretch tuning") }

    @After
    fun stop() = ScreenTester.stopAll()

    private fun addLine(frequency: String, cents: String) {
        screen.type("Frequency", frequency); screen.type("Stretch in cents", cents); screen.click("OK")
    }

    @Test
    fun createsAndDeletesTuning() {
        screen.type("Name", "Piano")
        addLine("440", "1.5")
        screen.click("Save")
        val tuning = activity.temperaments.stretchTunings.value.single()
        assertEquals(GetTextFromString("Piano"), tuning.name)
        assertEquals(1.5, tuning.stretchInCents.single(), 0.0)
        screen.click("Delete")
        // Deletion completes in the background, so this polls up to 50 × 20 ms = 1 s for the store
        // to empty.
        repeat(50) { if (activity.temperaments.stretchTunings.value.isNotEmpty()) Thread.sleep(20) }
        assertTrue(activity.temperaments.stretchTunings.value.isEmpty())
        assertTrue("Piano" !in screen.texts())
    }

    @Test
    fun rejectedLinesShowErrorsAndAreNotSaved() {
        addLine("abc", "1")
        // "abc" is not a number and 0 is not larger than zero, so both lines carry errors and Save
        // stores nothing.
        addLine("0", "1")
        screen.click("Save")
        val texts = screen.texts()
        assertTrue(texts.toString(), "Input is no number" in texts && "Value must be larger than zero" in texts)
        assertTrue(activity.temperaments.stretchTunings.value.isEmpty())
    }

    @Test
    fun editsStoredTuningAndShowsInfo() {
        screen.type("Name", "Piano")
        addLine("440", "1.5")
        screen.click("Save")
        screen.click("Edit")
        addLine("220", "-2")
        screen.click("Save")
        val tuning = activity.temperaments.stretchTunings.value.single()
        // The 220 Hz line was added after the 440 Hz line but comes first, and each cents value
        // stays with its own frequency.
        assertEquals(listOf(220.0, 440.0), tuning.unstretchedFrequencies.toList())
        assertEquals(listOf(-2.0, 1.5), tuning.stretchInCents.toList())
        screen.click("Info")
        assertTrue(screen.texts().toString(), "Piano" in screen.texts())
        // Turning recreates the activity. Go back must still work there and lead to the list with
        // its New stretch tuning button.
        val turned = ScreenTester(ScreenTester.turnToLandscape(activity))
        turned.click("Go back")
        assertTrue("New stretch tuning" in turned.texts())
    }

    @Test
    fun newTuningAfterSwitchingScreensOpensEmptyEditor() {
        screen.type("Name", "A")
        addLine("100", "1")
        screen.click("Save")
        screen.click("Tuner")
        screen.click("Stretch tunings")
        screen.click("New stretch tuning")
        // The name "A" from the saved tuning must not be carried into a new editor.
        assertTrue(screen.texts().toString(), "A" !in screen.texts())
    }
}
