/*
 * Sizes, colours and text style shared by the tuner's plots; create() derives them from the
 * current Material theme.
 */
package de.valnevel.tuner.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Holds plain values, so two styles with equal fields compare equal.
 */
data class TunerPlotStyle(
    val margin: Dp,
    val plotLineWidth: Dp,
    val plotLineColor: Color,
    val tickLineWidth: Dp,
    val tickLineColor: Color,
    val tickFontStyle: TextStyle,
    val plotWindowOutline: Color,
    val plotWindowOutlineDuringGesture: Color
) {
    companion object {
        /**
         * Reads MaterialTheme, so it must be called during composition; a theme change such as
         * light to dark yields new colours.
         */
        @Composable
        fun create(): TunerPlotStyle {
            val colors = MaterialTheme.colorScheme
            // Ticks, tick labels and the idle window outline share the outline colour; the outline
            // switches to primary while a gesture runs.
            return TunerPlotStyle(
                margin = 8.dp,
                plotLineWidth = 2.dp,
                plotLineColor = colors.onSurface,
                tickLineWidth = 1.dp,
                tickLineColor = colors.outline,
                tickFontStyle = MaterialTheme.typography.labelMedium.copy(color = colors.outline),
                plotWindowOutline = colors.outline,
                plotWindowOutlineDuringGesture = colors.primary
            )
        }
    }
}
