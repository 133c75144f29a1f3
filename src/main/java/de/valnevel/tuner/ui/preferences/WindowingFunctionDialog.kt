/*
 * Dialog for choosing the windowing function applied before frequency detection, with one radio
 * button per function.
 */
package de.valnevel.tuner.ui.preferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import de.valnevel.tuner.R
import de.valnevel.tuner.notedetection.WindowingFunction

/**
 * The selection lives in rememberSaveable and starts from initial; a later change of initial does
 * not reset it. Only Done hands the selection to onDone; dismissing drops it.
 */
@Composable
fun WindowingFunctionDialog(
    initial: WindowingFunction,
    onDone: (WindowingFunction) -> Unit,
    onDismiss: () -> Unit = {}
) {
    // Saved, so the choice survives recreation while the dialog is open.
    var selected by rememberSaveable { mutableStateOf(initial) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onDone(selected) }, content = doneButtonLabel) },
        dismissButton = { TextButton(onClick = onDismiss, content = abortButtonLabel) },
        icon = windowingFunctionIcon,
        title = windowingFunctionTitle,
        text = {
            Column(Modifier.selectableGroup()) {
                // One row per enum entry, in declaration order. The whole row is the click target
                // and carries the radio button role.
                WindowingFunction.entries.forEach { function ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .selectable(
                                selected = function == selected,
                                onClick = { selected = function },
                                role = Role.RadioButton
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // onClick is null because the selectable row handles the click, so the
                        // radio button is not a second target.
                        RadioButton(selected = function == selected, onClick = null)
                        Text(stringResource(function.label()))
                    }
                }
            }
        }
    )
}

/**
 * An exhaustive when, so a new WindowingFunction entry does not compile until it gets a label
 * here; PreferencesScreen uses it too.
 */
internal fun WindowingFunction.label() = when (this) {
    WindowingFunction.Tophat -> R.string.no_window
    WindowingFunction.Hamming -> R.string.window_hamming
    WindowingFunction.Hann -> R.string.window_hann
}
