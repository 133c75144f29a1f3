/*
 * Plot of a stretch tuning: stretch in cents over frequency (log scale), inside the window of a
 * GestureBasedViewPort that the user can pan and zoom. Vertical ticks mark the A notes, horizontal
 * ticks use a step of 1, 2 or 5 times a power of ten cents. The point with index selectedY is
 * marked with a circle.
 */
package de.valnevel.tuner.ui.stretchtuning

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.transformable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.valnevel.tuner.stretchtuning.StretchTuning
import de.valnevel.tuner.ui.plot.GestureBasedViewPort
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.log2
import kotlin.math.pow

@Composable
fun StretchTuningGraph(
    stretchTuning: StretchTuning,
    modifier: Modifier = Modifier,
    gestureBasedViewPort: GestureBasedViewPort,
    selectedY: Int,
    graphLineWidth: Dp = 2.dp,
    graphLineColor: Color = Color.Black,
    tickLineWidth: Dp = 1.dp,
    tickLineColor: Color = Color.Gray,
    tickTextStyle: TextStyle = TextStyle.Default,
    windowLineColor: Color = Color.Gray
) {
    val textMeasurer = rememberTextMeasurer()
    val xs = stretchTuning.unstretchedFrequencies.map { log2(it.toFloat()) }
    val ys = stretchTuning.stretchInCents.take(xs.size).map { it.toFloat() }
    LaunchedEffect(stretchTuning) {
        gestureBasedViewPort.viewPort = dataWindow(xs, ys)
    }
    Canvas(modifier = modifier.transformable(gestureBasedViewPort.transformableState)) {
        gestureBasedViewPort.plotSize = size
        val window = gestureBasedViewPort.viewPort ?: dataWindow(xs, ys)
        fun toScreen(x: Float, y: Float) = Offset(
            (x - window.left) / window.width * size.width,
            (window.bottom - y) / window.height * size.height
        )
        clipRect {
            // vertical ticks at the A notes (27.5 Hz * 2^n)
            for (n in floor(window.left - log2(27.5f)).toInt()..ceil(window.right - log2(27.5f)).toInt()) {
                val x = toScreen(log2(27.5f) + n, 0f).x
                drawLine(tickLineColor, Offset(x, 0f), Offset(x, size.height), tickLineWidth.toPx())
                if (n >= 0 && x + 4f < size.width)
                    drawText(textMeasurer, "${(27.5 * 2.0.pow(n)).toInt()} Hz", Offset(x + 4f, 0f), tickTextStyle)
            }
            val step = tickStep(window.height)
            for (n in floor(window.top / step).toInt()..ceil(window.bottom / step).toInt()) {
                val y = toScreen(0f, n * step).y
                drawLine(tickLineColor, Offset(0f, y), Offset(size.width, y), tickLineWidth.toPx())
                if (y < size.height)
                    drawText(textMeasurer, "%.4g ct".format(n * step), Offset(4f, y), tickTextStyle)
            }
            if (xs.isNotEmpty()) {
                val path = Path()
                xs.indices.forEach { i ->
                    val p = toScreen(xs[i], ys[i])
                    if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y)
                }
                drawPath(path, graphLineColor, style = Stroke(graphLineWidth.toPx()))
            }
            if (selectedY in xs.indices)
                drawCircle(graphLineColor, 3 * graphLineWidth.toPx(), toScreen(xs[selectedY], ys[selectedY]))
        }
        drawRect(windowLineColor, style = Stroke(1.dp.toPx()))
    }
}

/** Data bounds with 10% margin; top is the smaller y value (y grows upwards on screen). */
private fun dataWindow(xs: List<Float>, ys: List<Float>): Rect {
    if (xs.isEmpty())
        return Rect(log2(27.5f), -10f, log2(4186f), 10f)
    val xMin = xs.min(); val xMax = maxOf(xs.max(), xMin + 1f)
    val yMin = ys.min(); val yMax = maxOf(ys.max(), yMin + 1f)
    val dx = 0.1f * (xMax - xMin); val dy = 0.1f * (yMax - yMin)
    return Rect(xMin - dx, yMin - dy, xMax + dx, yMax + dy)
}

/** Tick distance of 1, 2 or 5 times a power of ten, giving at most about 8 ticks over range. */
private fun tickStep(range: Float): Float {
    val raw = range / 8f
    val power = 10f.pow(floor(log10(raw)))
    return listOf(1f, 2f, 5f, 10f).first { it * power >= raw } * power
}
