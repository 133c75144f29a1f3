/*
 * An arc arrow jumping from one note to the next in the circle of fifths, labelled with the
 * fifth's modification as a fraction of the Pythagorean comma, e.g. "-1/4 P".
 */
package de.valnevel.tuner.ui.notes

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import de.valnevel.tuner.temperaments.FifthModification

/** The label of a fifth modification: "0" for a pure fifth, else e.g. "-1/4 P". */
fun FifthModification.label() =
    if (pythagoreanComma.numerator == 0) "0" else "$pythagoreanComma P"

@Composable
fun FifthJumpOverArrow(fifth: FifthModification, modifier: Modifier = Modifier) {
    val color = MaterialTheme.colorScheme.onSurface
    val label = fifth.label()
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, style = MaterialTheme.typography.labelSmall, color = color)
        Canvas(modifier = Modifier.width(48.dp).height(16.dp)) {
            val strokeWidth = 1.5.dp.toPx()
            // Upper half of an ellipse from the left to the right edge.
            drawArc(
                color = color, startAngle = 180f, sweepAngle = 180f, useCenter = false,
                topLeft = Offset(strokeWidth, strokeWidth),
                size = Size(size.width - 2 * strokeWidth, 2 * (size.height - strokeWidth)),
                style = Stroke(strokeWidth)
            )
            // Arrow head at the right end, pointing down.
            val tip = Offset(size.width - strokeWidth, size.height)
            val head = 5.dp.toPx()
            val path = Path().apply {
                moveTo(tip.x, tip.y)
                lineTo(tip.x - head, tip.y - head)
                lineTo(tip.x + head * 0.5f, tip.y - head)
                close()
            }
            drawPath(path, color)
        }
    }
}
