package de.valnevel.tuner.notedetection

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import kotlin.math.PI
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MicrophoneFrequencySourceTest {
    @After
    fun clearSource() = ShadowAudioRecord.clearSource()

    @Test
    fun emitsFrequencyOfRecordedSine() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.RECORD_AUDIO)
        var position = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInFloatArray(data: FloatArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                for (i in 0 until size) data[offset + i] = (0.5 * sin(2 * PI * 440 * position++ / 44100)).toFloat()
                return size
            }
        })
        val frequency = runBlocking {
            withTimeout(10_000) { MicrophoneFrequencySource().frequencies(WindowingFunction.Hann).first() }
        }
        assertEquals(440f, frequency, 0.5f)
    }
}
