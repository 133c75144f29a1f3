/*
 * Dialog asking whether to import the instruments read from a file; lists their names.
 */
package de.valnevel.tuner.ui.instruments

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import de.valnevel.tuner.R
import de.valnevel.tuner.instruments.Instrument

/** The button contents and icon are the stored lambdas of the ComposableSingletons object. */
@Composable
fun ImportInstrumentsDialog(
    instruments: List<Instrument>,
    onImport: (List<Instrument>) -> Unit = {},
    onAbort: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The object's lambdas fill the OK and abort buttons and the icon, while the title and the
    // text below are built here from the instruments.
    val singletons = `ComposableSingletons$ImportInstrumentsDialogKt`
    // Read once here because each instrument name needs the resources to turn into text.
    val resources = LocalContext.current.resources
    // Tapping outside the dialog or pressing back calls onAbort, the same as the abort button;
    // only the confirm button passes the whole list to onImport.
    AlertDialog(
        onDismissRequest = onAbort,
        confirmButton = {
            TextButton(onClick = { onImport(instruments) }, content = singletons.okButtonText)
        },
        dismissButton = { TextButton(onClick = onAbort, content = singletons.abortButtonText) },
        icon = singletons.importIcon,
        title = {
            Text(stringResource(R.string.import_instruments, instruments.size))
        },
        text = {
            Column {
                // One text line per instrument, in the order the list gives.
                instruments.forEach { Text(it.name.value(resources)) }
            }
        },
        modifier = modifier
    )
}
