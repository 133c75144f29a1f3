/*
 * Feeds FrequencyDetector 44.1 kHz sine buffers and silence. It checks the detected frequency for
 * every windowing function, the null result for silence and for a tone too low, and the window
 * values each function produces.
 */
package de.valnevel.tuner.notedetection

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import kotlin.math.PI
import kotlin.math.sin

class FrequencyDetectorTest {
    private fun sine(frequency: Double, n: Int = 4096) =
        FloatArray(n) { (0.5 * sin(2 * PI * frequency * it / 44100 + 0.3)).toFloat() }

    @Test
    fun findsSineFrequencies() {
        for (windowing in WindowingFunction.entries) {
            val detector = FrequencyDetector(44100, windowing)
            assertEquals(440f, detector.detect(sine(440.0))!!, 0.5f)
            assertEquals(110f, detector.detect(sine(110.0))!!, 0.5f)
            // The highest test tone gets a 2 Hz tolerance instead of 0.5 Hz.
            assertEquals(3951f, detector.detect(sine(3951.0))!!, 2f)
        }
    }

    @Test
    fun silenceGivesNoResult() {
        assertNull(FrequencyDetector(44100, WindowingFunction.Hann).detect(FloatArray(4096)))
    }

    @Test
    fun rumbleBelowTheLagRangeGivesNoResultAndDetectionGoesOn() {
        val detector = FrequencyDetector(44100, WindowingFunction.Hann)
        // One 15 Hz period is 2940 samples. The same detector must still find 196 Hz afterwards,
        // so the null result leaves it usable.
        assertNull(detector.detect(sine(15.0)))
        assertEquals(196f, detector.detect(sine(196.0))!!, 0.5f)
    }

    @Test
    fun windowValuesDifferByFunction() {
        assertArrayEquals(floatArrayOf(1f, 1f, 1f, 1f, 1f), WindowingFunction.Tophat.values(5), 1e-6f)
        // For 5 points the Hann value 0.5 − 0.5·cos(2πn/4) gives 0, 0.5, 1, 0.5, 0. The Hamming
        // value 0.54 − 0.46·cos(2πn/4) gives 0.08, 0.54, 1, 0.54, 0.08.
        assertArrayEquals(floatArrayOf(0f, 0.5f, 1f, 0.5f, 0f), WindowingFunction.Hann.values(5), 1e-6f)
        assertArrayEquals(floatArrayOf(0.08f, 0.54f, 1f, 0.54f, 0.08f), WindowingFunction.Hamming.values(5), 1e-6f)
    }
}
