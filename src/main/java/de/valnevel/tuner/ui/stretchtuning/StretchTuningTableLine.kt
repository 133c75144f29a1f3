/*
 * One line of the stretch tuning table: two text columns of fixed width, an optional menu with
 * edit and delete entries, and an optional error message below. Selected lines get a highlighted
 * background. rememberTableColumnWidth measures the width a text needs in a given style.
 */
package de.valnevel.tuner.ui.stretchtuning

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A Row holds two right-aligned text columns with a 16 dp gap and, on editable lines, a menu
 * button pushed to the end. An error text goes below the Row when one is given. Lines line up with
 * each other only if every caller passes the same column widths. isEditable defaults to true here,
 * while StretchTuningTable defaults it to false.
 */
@Composable
fun StretchTuningTableLine(
    text1: String,
    text2: String,
    column1Width: Dp,
    column2Width: Dp,
    selected: Boolean,
    textStyle: TextStyle,
    errorMessage: String?,
    modifier: Modifier = Modifier,
    isEditable: Boolean = true,
    onEditClicked: () -> Unit = {},
    onDeleteClicked: () -> Unit = {}
) {
    // Unselected lines are transparent, so whatever lies behind them shows through.
    val background = if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent
    // The background comes before the padding, so the highlight also fills the 8 dp horizontal
    // padding.
    Column(modifier = modifier.background(background).padding(horizontal = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // End alignment inside a fixed width makes values of different lengths end at the same
            // edge.
            Text(text1, modifier = Modifier.width(column1Width), style = textStyle, textAlign = TextAlign.End)
            Spacer(Modifier.width(16.dp))
            Text(text2, modifier = Modifier.width(column2Width), style = textStyle, textAlign = TextAlign.End)
            // This spacer takes the rest of the row's width and pushes the menu button to the
            // line's end.
            Spacer(Modifier.weight(1f))
            if (isEditable) {
                // The menu state is remembered inside this branch. If the line stops being
                // editable, the state is dropped, and the menu starts closed when the line becomes
                // editable again.
                var expanded by remember { mutableStateOf(false) }
                // The Box makes the DropdownMenu open at the icon button's position.
                Box {
                    IconButton(
                        onClick = { expanded = true },
                        content = ComposableSingletonsStretchTuningTableLineKt.menuIcon
                    )
                    // A tap outside the menu or a back press only closes the menu; neither
                    // callback is called.
                    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                        // The menu is closed before the callback runs, so it does not stay open
                        // whatever the callback does to this line.
                        DropdownMenuItem(
                            text = ComposableSingletonsStretchTuningTableLineKt.editText,
                            onClick = { expanded = false; onEditClicked() },
                            leadingIcon = ComposableSingletonsStretchTuningTableLineKt.editIcon
                        )
                        DropdownMenuItem(
                            text = ComposableSingletonsStretchTuningTableLineKt.deleteText,
                            onClick = { expanded = false; onDeleteClicked() },
                            leadingIcon = ComposableSingletonsStretchTuningTableLineKt.deleteIcon
                        )
                    }
                }
            }
        }
        // The error text is shown only for a non-null message.
        if (errorMessage != null)
            Text(
                errorMessage,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
    }
}

/** Width that text needs when drawn in textStyle on one line. */
@Composable
fun rememberTableColumnWidth(text: String, textStyle: TextStyle): Dp {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // The width is measured again only when the text, style, measurer or density changes, for
    // example after a change of screen density.
    return remember(text, textStyle, textMeasurer, density) {
        with(density) {
            // The measurer returns pixels, and the density turns them into dp. maxLines = 1 gives
            // the width of the text on a single line.
            textMeasurer.measure(text, textStyle, maxLines = 1).size.width.toDp()
        }
    }
}
