/*
 * Scrollable table of a stretch tuning: one line per unstretched frequency with its stretch in
 * cents. Tapping a line reports its index; editable tables show a menu with edit and delete.
 */
package de.valnevel.tuner.ui.stretchtuning

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.valnevel.tuner.R
import de.valnevel.tuner.stretchtuning.StretchTuning

/**
 * Draws one StretchTuningTableLine per index and reports that index through the three callbacks.
 * The table keeps no selection of its own: the caller must pass the value from
 * onSelectedIndexChanged back in as selectedIndex, or the highlight never moves. A selectedIndex
 * outside the shown range highlights no line.
 */
@Composable
fun StretchTuningTable(
    stretchTuning: StretchTuning,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    onSelectedIndexChanged: (Int) -> Unit = {},
    lazyListState: LazyListState = rememberLazyListState(),
    isEditable: Boolean = false,
    onEditClicked: (Int) -> Unit = {},
    onDeleteClicked: (Int) -> Unit = {}
) {
    // One style serves both for measuring the column widths and for drawing the lines, so the
    // measured widths fit the drawn text.
    val textStyle = MaterialTheme.typography.bodyLarge
    // Same sample widths for every line, so the columns line up.
    val hertzWidth = rememberTableColumnWidth(stringResource(R.string.hertz_2f, 10_000f), textStyle)
    val centWidth = rememberTableColumnWidth(stringResource(R.string.cent_2f, 10f), textStyle)
    // The shorter list sets the line count, so every index is valid in both lists. For example, 5
    // frequencies and 4 cent values give 4 lines, and the fifth frequency is not shown. If either
    // list is empty, the table is empty.
    val size = minOf(stretchTuning.unstretchedFrequencies.size, stretchTuning.stretchInCents.size)
    LazyColumn(modifier = modifier, state = lazyListState, contentPadding = contentPadding) {
        // errorMessage is always null here, so no table line shows an error text. The click covers
        // the full line width.
        items(size) { index ->
            StretchTuningTableLine(
                text1 = stringResource(R.string.hertz_2f, stretchTuning.unstretchedFrequencies[index]),
                text2 = stringResource(R.string.cent_2f, stretchTuning.stretchInCents[index]),
                column1Width = hertzWidth,
                column2Width = centWidth,
                selected = index == selectedIndex,
                textStyle = textStyle,
                errorMessage = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelectedIndexChanged(index) },
                isEditable = isEditable,
                onEditClicked = { onEditClicked(index) },
                onDeleteClicked = { onDeleteClicked(index) }
            )
        }
    }
}
