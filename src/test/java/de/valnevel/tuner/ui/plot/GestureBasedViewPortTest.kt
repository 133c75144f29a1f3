/*
 * Checks the pan and zoom math of GestureBasedViewPort: pixels are converted to data units with
 * the plot size, and y grows upwards.
 */
package de.valnevel.tuner.ui.plot

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GestureBasedViewPortTest {
    /** Runs the snapshot notice queued by the state writes; a dropped one stops Compose for later tests. */
    @After
    fun idle() = ShadowLooper.idleMainLooper()

    @Test
    fun panAndZoomMoveWindowInDataUnits() {
        val viewPort = GestureBasedViewPort()
        viewPort.plotSize = Size(100f, 200f)
        viewPort.viewPort = Rect(0f, 0f, 10f, 20f)
        // dragging right by 10 px moves content right, i.e. the window left by 1 unit;
        // dragging down by 20 px moves the window up by 2 units
        viewPort.transform(1f, Offset(10f, 20f))
        assertEquals(Rect(-1f, 2f, 9f, 22f), viewPort.viewPort)
        viewPort.transform(2f, Offset.Zero)
        assertEquals(Rect(1.5f, 7f, 6.5f, 17f), viewPort.viewPort)
    }
}
