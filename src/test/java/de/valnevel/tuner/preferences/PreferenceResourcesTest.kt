/*
 * Settings written to PreferenceResources are read back by a new instance on the same context.
 */
package de.valnevel.tuner.preferences

import androidx.test.core.app.ApplicationProvider
import de.valnevel.tuner.musicalscale.MusicalScale2
import de.valnevel.tuner.notedetection.WindowingFunction
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferenceResourcesTest {
    @Test
    fun settingsSurviveNewInstance() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // 442 Hz differs from the 440 Hz reference that MainActivityTest finds on a fresh start,
        // so this check cannot pass just by reading a default.
        val scale = MusicalScale2.createTestEdo12().copy(referenceFrequency = 442f)
        PreferenceResources(context, MainScope()).apply {
            writeMusicalScale(scale)
            writeWindowing(WindowingFunction.Hamming)
        }
        // A second instance on the same context must read back both values that the first one
        // wrote.
        val reread = PreferenceResources(context, MainScope())
        assertEquals(scale, reread.musicalScale.value)
        assertEquals(WindowingFunction.Hamming, reread.windowing.value)
    }
}
