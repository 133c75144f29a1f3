/*
 * Visible window of a plot that the user pans and zooms with gestures. The window is kept in data
 * coordinates (y grows upwards); gestures arrive in pixels and are converted with the plot size.
 * isActive is true while a gesture is in progress.
 */
package de.valnevel.tuner.ui.plot

import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

@Stable
class GestureBasedViewPort {
    /** Visible data window; null until set, meaning the plot shows its full data range. */
    var viewPort by mutableStateOf<Rect?>(null)

    /** Plot size in pixels, set by the plot when it is laid out. */
    var plotSize = Size.Zero

    val transformableState = TransformableState { zoom, pan, _ -> transform(zoom, pan) }

    val isActive get() = transformableState.isTransformInProgress

    /** Zooms by zoom around the window centre and moves the window so content follows pan (px). */
    fun transform(zoom: Float, pan: Offset) {
        val window = viewPort ?: return
        if (plotSize.width <= 0f || plotSize.height <= 0f || zoom <= 0f)
            return
        val center = window.center + Offset(
            -pan.x / plotSize.width * window.width,
            pan.y / plotSize.height * window.height
        )
        val halfWidth = window.width / zoom / 2
        val halfHeight = window.height / zoom / 2
        viewPort = Rect(
            center.x - halfWidth, center.y - halfHeight, center.x + halfWidth, center.y + halfHeight
        )
    }
}

@Composable
fun rememberGestureBasedViewPort() = remember { GestureBasedViewPort() }
