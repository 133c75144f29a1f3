/*
 * Draws the stretch tuning graph, whose outermost ticks lie beyond the plot's edges.
 */
package de.valnevel.tuner.ui.stretchtuning

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import de.valnevel.tuner.misc.GetTextFromString
import de.valnevel.tuner.stretchtuning.StretchTuning
import de.valnevel.tuner.ui.plot.GestureBasedViewPort
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Sets StretchTuningGraph as the content of a bare ComponentActivity and draws the window into an
 * ARGB bitmap. The test passes when drawing throws nothing. Its two points are 220 Hz at −2 ¢ and
 * 440 Hz at 1.5 ¢, and it uses a fresh viewport.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StretchTuningGraphTest {
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()

    @After
    fun stop() {
        // Ends the activity's lifecycle and runs the pending main looper work, so that no Compose
        // task is left over for later tests.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun drawsWithTicksBeyondThePlot() {
        val tuning = StretchTuning(GetTextFromString(""), GetTextFromString(""), doubleArrayOf(220.0, 440.0), doubleArrayOf(-2.0, 1.5))
        controller.get().setContent { StretchTuningGraph(tuning, Modifier.fillMaxSize(), GestureBasedViewPort(), selectedY = 0) }
        // Lets composition and layout finish; the decor view needs a nonzero size, or createBitmap
        // throws.
        ShadowLooper.idleMainLooper()
        controller.get().window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
    }
}
