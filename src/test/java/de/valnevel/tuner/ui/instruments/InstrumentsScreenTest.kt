/*
 * Drives the instruments screen in a running MainActivity under Robolectric by clicking labels,
 * then checks both the texts on screen and the activity's instruments store. The fields start a
 * fresh activity for each test and open the Instruments tab, so every test begins on that screen.
 * The After method stops all started screens and clears any audio source that feedSine set. For
 * import and export, choose answers the file chooser that the activity started with a file URI in
 * the cache directory.
 */
package de.valnevel.tuner.ui.instruments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import de.valnevel.tuner.InstrumentType
import de.valnevel.tuner.MainActivity
import de.valnevel.tuner.ScreenTester
import de.valnevel.tuner.TunerApplication
import de.valnevel.tuner.feedSine
import de.valnevel.tuner.instruments.Instrument
import de.valnevel.tuner.misc.GetTextFromString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The instruments screen as the app shows it, from the navigation bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TunerApplication::class)
class InstrumentsScreenTest {
    private val activity: MainActivity = ScreenTester.start()
    private val screen = ScreenTester(activity).apply { click("Instruments") }
    /**
     * A custom guitar named Mine with an empty string list, which the delete and export tests put
     * straight into the store instead of building it through the editor.
     */
    private val mine = Instrument(GetTextFromString("Mine"), InstrumentType.Guitar, listOf(), 1)

    @After
    fun stop() {
        ScreenTester.stopAll()
        // Clears the shadow audio source so that a sine fed in one test cannot reach the recorder
        // of the next test.
        ShadowAudioRecord.clearSource()
    }

    /** Answers the file chooser that the button opened with the file. */
    private fun choose(button: String, file: File) {
        screen.click(button)
        // Takes the chooser intent that the click started and feeds it back as RESULT_OK, with the
        // file URI as the result data.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Runs the queued result handling, so the screen and the toasts are updated before the
        // caller asserts anything.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun chosenInstrumentIsTunedAt110Hz() {
        screen.click("6-string guitar")
        // A2 is 110 Hz, so this sine should show the note A2 and the frequency with two decimals
        // on the tuner.
        feedSine(110.0)
        // started again with the microphone granted, on the tuner
        val texts = ScreenTester(ScreenTester.start()).textsShowing("A2")
        // All three texts must be shown together: the chosen instrument, the detected note and the
        // formatted frequency.
        assertTrue(texts.toString(), "6-string guitar" in texts && "A2" in texts && "110.00 Hz" in texts)
    }

    @Test
    fun newInstrumentFromCurrentIsSavedListedAndEditable() {
        screen.click("6-string guitar")
        screen.click("New instrument")
        screen.type("Instrument name", "My guitar")
        screen.click("Save")
        // single() fails if saving stored no custom instrument or more than one.
        val saved = activity.instruments.customInstruments.value.single()
        assertEquals(GetTextFromString("My guitar"), saved.name)
        // The new instrument copies the strings of the current one, which the test expects at
        // predefined index 1.
        assertEquals(activity.instruments.predefinedInstruments[1].strings, saved.strings)
        assertTrue(screen.texts().toString(), "My guitar" in screen.texts() && "Edit" in screen.texts())
    }

    @Test
    fun deletedInstrumentLeavesList() {
        activity.instruments.addNewOrReplaceInstrument(mine)
        screen.click("Delete")
        assertTrue(activity.instruments.customInstruments.value.isEmpty())
        assertTrue("Mine" !in screen.texts())
    }

    @Test
    fun exportedInstrumentsAreImportedAfterConfirmation() {
        activity.instruments.addNewOrReplaceInstrument(mine)
        val file = File(activity.cacheDir, "mine.json")
        choose("Export", file)
        // The export is written in the background, so this waits up to 100 × 20 ms = 2 s until the
        // file is no longer empty.
        repeat(100) { if (file.length() == 0L) Thread.sleep(20) }
        choose("Import", file)
        assertTrue("Import 1 instruments?" in screen.texts())
        screen.click("OK")
        // The imported copy is added beside the existing Mine rather than replacing it, so the
        // store holds two instruments with that name.
        assertEquals(listOf("Mine", "Mine"), activity.instruments.customInstruments.value.map { it.name.value(activity.resources) })
    }

    @Test
    fun emptyAndInvalidImportFilesAreReported() {
        val file = File(activity.cacheDir, "bad.json").apply { writeText("") }
        choose("Import", file)
        assertEquals("File bad.json is empty", ShadowToast.getTextOfLatestToast())
        file.writeText("no json")
        choose("Import", file)
        assertEquals("File bad.json is invalid", ShadowToast.getTextOfLatestToast())
        // Neither the empty file nor the invalid file may add an instrument.
        assertTrue(activity.instruments.customInstruments.value.isEmpty())
    }
}
