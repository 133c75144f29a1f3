/*
 * Supplies fixed composable pieces for the stretch tuning table line: a menu icon, edit and delete
 * labels with their icons, and a sample rendering of a three-row table. Each piece is kept as one
 * stored lambda so the same instance can be passed as content. The surface lambda wraps the table
 * lambda declared after it.
 */
package de.valnevel.tuner.ui.stretchtuning

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.valnevel.tuner.R
import de.valnevel.tuner.misc.GetTextFromString
import de.valnevel.tuner.stretchtuning.StretchTuning

object ComposableSingletonsStretchTuningTableLineKt {
    internal val menuIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.more_vert_24px), "menu")
    }

    internal val editText: @Composable () -> Unit = {
        Text(stringResource(R.string.edit))
    }

    internal val editIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.edit_24px), "edit")
    }

    internal val deleteText: @Composable () -> Unit = {
        Text(stringResource(R.string.delete))
    }

    internal val deleteIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.delete_24px), "delete")
    }

    /**
     * The table property is read only when this lambda runs, after the object has finished
     * initializing, so referring to a property declared further down still works.
     */
    internal val tablePreview: @Composable () -> Unit = {
        Surface(content = sampleTable)
    }

    // Sample table with fixed frequencies and stretch values; the second line is selected and shows an error.
    internal val sampleTable: @Composable () -> Unit = {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // remember keeps one StretchTuning across recompositions; the arrays pair by
                // index, so 320 Hz maps to -3 cents, 440 Hz to 0 and 540 Hz to 4.
                val stretchTuning = remember {
                    StretchTuning(
                        GetTextFromString("Test"),
                        GetTextFromString("Stretch tuning description."),
                        doubleArrayOf(320.0, 440.0, 540.0),
                        doubleArrayOf(-3.0, 0.0, 4.0)
                    )
                }
                val textStyle = MaterialTheme.typography.bodyLarge
                // The width is computed from a sample string for 10 000 Hz with two decimals, so
                // every row gets the same column width whatever its own value.
                val hertzWidth = rememberTableColumnWidth(
                    stringResource(R.string.hertz_2f, 10_000f),
                    textStyle
                )
                val centWidth = rememberTableColumnWidth(
                    stringResource(R.string.cent_2f, 10f),
                    textStyle
                )
                // stretchInCents is read with the frequency index, so it needs at least as many
                // entries as unstretchedFrequencies; index 1 is the 440 Hz, 0 cent row.
                stretchTuning.unstretchedFrequencies.forEachIndexed { index, hertz ->
                    StretchTuningTableLine(
                        text1 = stringResource(R.string.hertz_1f, hertz),
                        text2 = stringResource(
                            R.string.cent_1f, stretchTuning.stretchInCents[index]
                        ), column1Width = hertzWidth, column2Width = centWidth,
                        selected = index == 1, textStyle = textStyle,
                        errorMessage = if (index != 1) null else
                            "This is an error message, and it is very long, to show what happens when the line breaks"
                    )
                }
            }
        }
    }
}
