/*
 * Runs MainActivity under Robolectric with a sine tone on the shadow microphone, and checks the
 * injected resources, the note the tuner shows and the microphone permission flow. Each test calls
 * feedSine before the activity starts, so the recorder already delivers the tone when the tuner
 * begins reading. ScreenTester then polls the Compose semantics texts until the expected note
 * appears. After each test, stop ends the started activities and removes the audio source, so no
 * activity, queued work or tone carries over into the next test.
 */
package de.valnevel.tuner

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import de.valnevel.tuner.viewmodels.InstrumentTunerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord

/** Starts the app as Android does; also the README's start command, which prints the first screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TunerApplication::class)
class MainActivityTest {
    @After
    fun stop() {
        ScreenTester.stopAll()
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun startsWithInjectedResourcesAndTunesA440Tone() {
        feedSine(440.0)
        val activity = ScreenTester.start()
        assertEquals(440f, activity.pref.musicalScale.value.referenceFrequency)
        // On a fresh start the current instrument has stable id -1. This is the same id
        // InstrumentResourcesTest expects after the current custom instrument is deleted.
        assertEquals(-1L, activity.instruments.currentInstrument.value.stableId)
        assertTrue(activity.temperaments.predefinedTemperaments.isNotEmpty())

        val tuner = ViewModelProvider(activity)[InstrumentTunerViewModel::class.java]
        val screen = ScreenTester(activity)
        val texts = screen.textsShowing("A4")
        // The result is read only after textsShowing has waited for A4 to appear, and it must lie
        // within 0.5 Hz of the tone.
        assertEquals(440f, tuner.result.value!!.frequency, 0.5f)
        println(texts.joinToString("\n"))
        assertTrue(texts.toString(), "A4" in texts)
    }

    @Test
    fun scientificTunerShowsNoteAndCentsOf110HzTone() {
        feedSine(110.0)
        val screen = ScreenTester(ScreenTester.start()).apply { click("Scientific") }
        val texts = screen.textsShowing("A2")
        // 110 Hz is 440 / 4, exactly two octaves below the 440 Hz reference, so the deviation
        // should print as 0.0 ct. endsWith also accepts a sign in front, such as "-0.0 ct".
        assertTrue(texts.toString(), "A2" in texts && "110.00 Hz" in texts && texts.any { it.endsWith("0.0 ct") })
    }

    @Test
    fun tunerListensOnlyOnceTheMicrophoneIsGranted() {
        feedSine(440.0)
        val application = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // feedSine has just granted the microphone, so the permission is denied again before the
        // start to make the activity ask for it.
        application.denyPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = ScreenTester.start()
        val screen = ScreenTester(activity)
        // With the permission denied, "A4" must still be missing after textsShowing's full wait of
        // up to 5 s.
        assertFalse("A4" in screen.textsShowing("A4"))
        val request = shadowOf(activity).lastRequestedPermission
        application.grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The grant and then the recorded request handed back as granted make the callback the
        // activity would get after the user agrees.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue("A4" in screen.textsShowing("A4"))
    }
}
