package de.valnevel.tuner

import android.Manifest
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import de.valnevel.tuner.viewmodels.InstrumentTunerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import kotlin.math.PI
import kotlin.math.sin

/** Starts the app as Android does; also the README's start command, which prints the first screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TunerApplication::class)
class MainActivityTest {
    @After
    fun clearSource() = ShadowAudioRecord.clearSource()

    @Test
    fun startsWithInjectedResourcesAndTunesA440Tone() {
        shadowOf(ApplicationProvider.getApplicationContext<TunerApplication>())
            .grantPermissions(Manifest.permission.RECORD_AUDIO)
        feedSine(440.0)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(440f, activity.pref.musicalScale.value.referenceFrequency)
        assertEquals(-1L, activity.instruments.currentInstrument.value.stableId)
        assertTrue(activity.temperaments.predefinedTemperaments.isNotEmpty())

        val tuner = ViewModelProvider(activity)[InstrumentTunerViewModel::class.java]
        repeat(100) {
            if (tuner.result.value == null) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        }
        val texts = ScreenTester(activity).texts()
        println(texts.joinToString("\n"))
        assertTrue(texts.toString(), "A4" in texts)
    }

    private fun feedSine(frequency: Double) {
        var position = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInFloatArray(data: FloatArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                for (i in 0 until size) data[offset + i] = (0.5 * sin(2 * PI * frequency * position++ / 44100)).toFloat()
                return size
            }
        })
    }
}
