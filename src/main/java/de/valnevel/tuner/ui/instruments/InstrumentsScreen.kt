/*
 * Screen listing the instruments: tap one to make it current, edit or delete custom ones, make a
 * new one from the current one, and export or import the custom instruments as a file.
 */
package de.valnevel.tuner.ui.instruments

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.valnevel.tuner.R
import de.valnevel.tuner.instruments.Instrument
import de.valnevel.tuner.instruments.InstrumentResources
import de.valnevel.tuner.misc.FileCheck
import de.valnevel.tuner.misc.toastPotentialFileCheckError
import de.valnevel.tuner.viewmodels.InstrumentViewModel

@Composable
fun InstrumentsScreen(
    viewModel: InstrumentViewModel,
    onEditInstrument: (Instrument) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Both flows are collected so that the list and the radio buttons follow changes made
    // elsewhere.
    val current by viewModel.currentInstrument.collectAsState()
    val custom by viewModel.customInstruments.collectAsState()
    // Instruments read from a file and waiting for confirmation; while not null the import dialog
    // is shown, and both dialog buttons set it back to null.
    var toImport by remember { mutableStateOf<List<Instrument>?>(null) }

    // The system file picker creates a JSON document; the uri is null when the user cancels, and
    // then nothing is exported.
    val exportLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/json")
    ) { uri -> if (uri != null) viewModel.exportInstruments(context, uri) }
    val importLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri != null) {
            // Returns a check result and the instruments; only FileCheck.Ok opens the dialog, any
            // other result is passed on to report the problem with that uri.
            val (check, instruments) = InstrumentResources.readInstrumentsFromUri(context, uri)
            if (check == FileCheck.Ok) toImport = instruments
            else check.toastPotentialFileCheckError(context, uri)
        }
    }

    Column(modifier) {
        Row {
            // A new instrument starts as a copy of the current one under a fresh stable id; this
            // screen stores nothing, it only hands the copy to onEditInstrument.
            TextButton(onClick = { onEditInstrument(current.copy(stableId = viewModel.newStableId())) }) {
                Text(stringResource(R.string.new_instrument))
            }
            // The file name is only the suggestion the picker shows; the user can change it.
            TextButton(onClick = { exportLauncher.launch("tuner-instruments.json") }) {
                Text(stringResource(R.string.export))
            }
            // The picker filter accepts any type, so files without a JSON type can be chosen as
            // well; the check result of the read decides whether they are used.
            TextButton(onClick = { importLauncher.launch(arrayOf("*/*")) }) {
                Text(stringResource(R.string.import_))
            }
        }
        LazyColumn {
            // Predefined instruments come first, then the custom ones; stable ids serve as keys
            // and must therefore differ across both lists, since a lazy list rejects duplicate
            // keys.
            items(viewModel.predefinedInstruments + custom, key = { it.stableId }) { instrument ->
                ListItem(
                    headlineContent = { Text(instrument.name.value(context.resources)) },
                    leadingContent = {
                        RadioButton(
                            selected = instrument.stableId == current.stableId,
                            onClick = { viewModel.setCurrentInstrument(instrument) }
                        )
                    },
                    trailingContent = {
                        if (instrument.stableId >= 0) Row {
                            // This row appears only for instruments with a stable id of zero or
                            // more, so the others can only be selected; editing passes the
                            // instrument itself with its own stable id.
                            IconButton(onClick = { onEditInstrument(instrument) }) {
                                Icon(painterResource(R.drawable.edit_24px), stringResource(R.string.edit))
                            }
                            // Deletes at once, with no confirmation step.
                            IconButton(onClick = { viewModel.deleteInstrument(instrument) }) {
                                Icon(painterResource(R.drawable.delete_24px), stringResource(R.string.delete))
                            }
                        }
                    },
                    modifier = Modifier.clickable { viewModel.setCurrentInstrument(instrument) }
                )
            }
        }
    }

    // Drawn after the column, so the dialog appears over the list while an import waits;
    // confirming hands the list to the view model.
    toImport?.let { instruments ->
        ImportInstrumentsDialog(
            instruments,
            onImport = { viewModel.importInstruments(it); toImport = null },
            onAbort = { toImport = null }
        )
    }
}
