/*
 * Checks that MicrophoneFrequencySource, reading from Robolectric's shadow recorder fed a 440 Hz
 * sine, emits a frequency within 0.5 Hz of it.
 */
package de.valnevel.tuner.notedetection

import de.valnevel.tuner.feedSine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MicrophoneFrequencySourceTest {
    @After
    fun clearSource() = ShadowAudioRecord.clearSource()

    @Test
    fun emitsFrequencyOfRecordedSine() {
        feedSine(440.0)
        val frequency = runBlocking {
            // first() takes one emission and then cancels the flow. The 10 s timeout makes the
            // test fail instead of hanging when nothing is emitted.
            withTimeout(10_000) { MicrophoneFrequencySource().frequencies(WindowingFunction.Hann).first() }
        }
        assertEquals(440f, frequency, 0.5f)
    }
}
