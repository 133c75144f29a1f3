/*
 * The preferences jobs in the running app: the reference note dialog (typed, rejected, default
 * and detected frequency), the windowing function, and choosing and editing temperaments.
 */
package de.valnevel.tuner.ui.preferences

import android.media.AudioRecord
import de.valnevel.tuner.MainActivity
import de.valnevel.tuner.ScreenTester
import de.valnevel.tuner.TunerApplication
import de.valnevel.tuner.feedSine
import de.valnevel.tuner.musicalscale.MusicalScale2
import de.valnevel.tuner.notedetection.WindowingFunction
import de.valnevel.tuner.notenames.BaseNote
import de.valnevel.tuner.notenames.MusicalNote
import de.valnevel.tuner.notenames.NoteModifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord

/**
 * The qualifier fixes a 411 × 891 dp screen for every test; newTemperamentIsEditedSavedAndChosen
 * later turns it to landscape.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TunerApplication::class, qualifiers = "w411dp-h891dp")
class PreferencesScreenTest {
    @After
    fun stop() {
        ScreenTester.stopAll()
        // Removes the audio source set by feedSine or setSource, so detection in a later test does
        // not read it.
        ShadowAudioRecord.clearSource()
    }

    /**
     * Each call starts another activity, which then reads the stored preferences. Tests call it a
     * second time to check that values survive a restart.
     */
    private fun start(): Pair<MainActivity, ScreenTester> {
        val activity = ScreenTester.start()
        return activity to ScreenTester(activity).apply { click("Preferences") }
    }

    /** Clicks done and returns the new scale, which the dialog stores in the application scope. */
    private fun done(activity: MainActivity, screen: ScreenTester): MusicalScale2 {
        val old = activity.pref.musicalScale.value
        screen.click("Done")
        // Polls up to 100 × 10 ms = 1 s until the flow holds a different object; the check is by
        // identity (===). If the scale never changes, the old scale is returned after the timeout.
        repeat(100) { if (activity.pref.musicalScale.value === old) Thread.sleep(10) }
        return activity.pref.musicalScale.value
    }

    @Test
    fun referenceNoteAndFrequencyAreStoredAndShownAfterRestart() {
        val (activity, screen) = start()
        screen.click("Reference frequency")
        screen.type("Frequency", "442")
        // ">" steps the reference note up from the default A4; the asserts below expect Bb4.
        screen.click(">")
        val scale = done(activity, screen)
        assertEquals(MusicalNote(BaseNote.B, NoteModifier.Flat, octave = 4), scale.referenceNote)
        assertEquals(442f, scale.referenceFrequency)
        // The freshly started activity lists the stored note and frequency as one text.
        assertTrue("Bb4, 442.0 Hz" in start().second.texts())
    }

    @Test
    fun rejectedFrequencyShowsErrorAndKeepsScale() {
        val (activity, screen) = start()
        screen.click("Reference frequency")
        screen.type("Frequency", "abc")
        assertTrue("Input is no number" in screen.texts())
        screen.type("Frequency", "0")
        assertTrue("Value must be larger than zero" in screen.texts())
        screen.click("Done")
        // Done with an invalid value leaves the dialog open and the error still shown, and the
        // stored frequency stays at the default 440.
        assertTrue("Value must be larger than zero" in screen.texts())
        assertEquals(440f, activity.pref.musicalScale.value.referenceFrequency)
    }

    @Test
    fun detectedAndDefaultFrequency() {
        // The sine is set before the activity starts, so detection reads it from the first sample
        // on.
        feedSine(415.3)
        val (activity, screen) = start()
        screen.click("Reference frequency")
        screen.click("Detect frequency")
        // Waits until the detected 415.3 is on screen before detection is stopped.
        screen.textsShowing("415.3")
        screen.click("stop frequency detection")
        assertFalse("stop frequency detection" in screen.texts())
        // Detection is not exact, so the stored value is checked to within 0.05 Hz.
        assertEquals(415.3f, done(activity, screen).referenceFrequency, 0.05f)

        screen.click("Reference frequency")
        screen.click("<")
        // Set default returns to A4 at 440 Hz, whatever note "<" moved to.
        screen.click("Set default")
        val scale = done(activity, screen)
        assertEquals(MusicalNote(BaseNote.A, octave = 4), scale.referenceNote)
        assertEquals(440f, scale.referenceFrequency)
    }

    @Test
    fun failingMicrophoneEndsDetection() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Every read fails with ERROR_INVALID_OPERATION, so detection must end by itself
            // without a click.
            override fun readInFloatArray(data: FloatArray, offset: Int, size: Int, isBlocking: Boolean) =
                AudioRecord.ERROR_INVALID_OPERATION
        })
        val (_, screen) = start()
        screen.click("Reference frequency")
        screen.click("Detect frequency")
        // Waits up to 100 × 20 ms = 2 s for the stop button to disappear.
        repeat(100) { if ("stop frequency detection" in screen.texts()) Thread.sleep(20) }
        assertFalse("stop frequency detection" in screen.texts())
    }

    @Test
    fun windowingFunctionIsStoredAndShownAfterRestart() {
        val (activity, screen) = start()
        screen.click("Windowing function")
        screen.click("Hamming")
        screen.click("Done")
        assertEquals(WindowingFunction.Hamming, activity.pref.windowing.value)
        assertTrue("Hamming" in start().second.texts())
    }

    @Test
    fun chosenTemperamentWithRootNote() {
        val (activity, screen) = start()
        screen.click("Temperament")
        screen.click("Werckmeister VI")
        screen.click("D")
        val texts = screen.texts()
        // The root row must read D, 0.0¢, 1 in this order: zero cents and ratio 1 relative to
        // itself.
        assertEquals(texts.toString(), listOf("D", "0.0¢", "1"), texts.subList(texts.indexOf("0.0¢") - 1, texts.indexOf("0.0¢") + 2))
        // The entry just after 49/26 must be D, which checks the order of the rows around the
        // root.
        assertEquals("D", texts[texts.indexOf("49/26") + 1])
        screen.click("Done")
        val scale = activity.pref.musicalScale.value
        assertEquals("Werckmeister VI", scale.temperament.name.value(null))
        // The root note is stored without the octave 4 that the dialog shows.
        assertEquals(MusicalNote(BaseNote.D), scale.rootNote)
    }

    @Test
    fun newTemperamentIsEditedSavedAndChosen() {
        val (activity, screen) = start()
        screen.click("Temperament")
        screen.click("New temperament")
        screen.type("Name", "Mine")
        // 3/2 is about 702 cents, which is too high for C#, so the save below is refused with the
        // NotIncreasing message.
        screen.type("C#", "3/2")
        screen.click("Save")
        assertTrue("Value must be larger than the previous one" in screen.texts())
        screen.type("C#", "16/15")
        screen.click("Save")
        screen.click("Mine")
        screen.click("Done")
        val temperament = activity.pref.musicalScale.value.temperament
        assertEquals("Mine", temperament.name.value(null))
        // 16/15 is 1200 · log2(16/15) ≈ 111.7 cents.
        assertEquals(111.7, temperament.cents()[1], 0.1)
        screen.click("Temperament")
        screen.click("Edit")
        screen.type("C#", "10/9")
        // The edit typed before turning must survive the recreated activity, since Save on the
        // turned screen stores 10/9.
        val turned = ScreenTester(ScreenTester.turnToLandscape(activity))
        turned.click("Save")
        // 10/9 is 1200 · log2(10/9) ≈ 182.4 cents.
        assertEquals(182.4, done(activity, turned).temperament.cents()[1], 0.1)
    }

    @Test
    fun abortedNewTemperamentIsNotShownInTheNextEditor() {
        val (_, screen) = start()
        screen.click("Temperament")
        screen.click("Werckmeister VI")
        screen.click("New temperament")
        screen.type("Name", "Aborted")
        screen.click("Abort")
        screen.click("12-EDO")
        screen.click("New temperament")
        val texts = screen.texts()
        // After Abort, the next new temperament must start from the chosen 12-EDO and not from the
        // aborted draft.
        assertTrue(texts.toString(), "Aborted" !in texts && "12-EDO" in texts)
    }
}
