/*
 * The stretch tuning screens: the overview lists the stored tunings and opens, in its place, the
 * info screen or the editor of a new or stored tuning. The editor changes name, description and
 * lines, each line showing its input error.
 */
package de.valnevel.tuner.ui.stretchtuning

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.lifecycle.withCreationCallback
import de.valnevel.tuner.R
import de.valnevel.tuner.misc.GetTextFromString
import de.valnevel.tuner.misc.jsonSaver
import de.valnevel.tuner.stretchtuning.StretchTuning
import de.valnevel.tuner.viewmodels.StretchTuningEditorViewModel
import de.valnevel.tuner.viewmodels.StretchTuningOverviewViewModel

/**
 * Info and editor are chosen by saved state and replace the list; info is checked first and wins
 * if both are set. Otherwise the screen shows a button for a new tuning and the stored tunings.
 */
@Composable
fun StretchTuningsScreen(viewModel: StretchTuningOverviewViewModel, modifier: Modifier = Modifier) {
    val resources = LocalResources.current
    val tunings by viewModel.stretchTunings.collectAsState()
    // Saved as JSON so the info screen survives recreation; closing it sets info back to null.
    var info by rememberSaveable(stateSaver = jsonSaver<StretchTuning>()) { mutableStateOf(null) }
    // The tuning being edited, also saved as JSON; non-null shows the editor.
    var editing by rememberSaveable(stateSaver = jsonSaver<StretchTuning>()) { mutableStateOf(null) }
    // Returning here keeps the list from being composed while info is shown.
    info?.let { return StretchTuningInfo(it, modifier, onNavigateUpClicked = { info = null }) }
    editing?.let { tuning ->
        val extras = (LocalViewModelStoreOwner.current as HasDefaultViewModelProviderFactory)
            .defaultViewModelCreationExtras.withCreationCallback<StretchTuningEditorViewModel.Factory> {
                // The callback runs only when no view model exists yet for the key below.
                it.create(tuning, "", "")
            }
        // The key contains editorCount, so each edit session gets a new editor view model; onDone
        // clears editing and the list comes back.
        return StretchTuningEditor(
            viewModel(key = "stretch tuning editor ${viewModel.editorCount}", extras = extras), { editing = null }, modifier
        )
    }
    Column(modifier) {
        // A new tuning starts with empty name and description and no data points. editorCount is
        // raised first, so the editor gets a new key.
        TextButton(onClick = {
            viewModel.editorCount++
            editing = StretchTuning(GetTextFromString(""), GetTextFromString(""), doubleArrayOf(), doubleArrayOf())
        }) { Text(stringResource(R.string.new_stretch_tuning)) }
        LazyColumn {
            // Each stored tuning has info, edit and delete actions.
            items(tunings) { tuning ->
                ListItem(
                    headlineContent = { Text(tuning.name.value(resources)) },
                    supportingContent = { Text(tuning.description.value(resources)) },
                    trailingContent = {
                        Row {
                            IconButton(onClick = { info = tuning }) {
                                Icon(Icons.Filled.Info, stringResource(R.string.info))
                            }
                            // Raising editorCount even when the same tuning is edited again keeps
                            // the earlier session's view model from being reused.
                            IconButton(onClick = { viewModel.editorCount++; editing = tuning }) {
                                Icon(painterResource(R.drawable.edit_24px), stringResource(R.string.edit))
                            }
                            // Deletes immediately through the view model; the list updates through
                            // stretchTunings.
                            IconButton(onClick = { viewModel.deleteStretchTuning(tuning) }) {
                                Icon(painterResource(R.drawable.delete_24px), stringResource(R.string.delete))
                            }
                        }
                    }
                )
            }
        }
    }
}

/** Editor; new lines and changes of a line chosen by its menu are typed into the fields below the table. */
@Composable
fun StretchTuningEditor(viewModel: StretchTuningEditorViewModel, onDone: () -> Unit, modifier: Modifier = Modifier) {
    val resources = LocalResources.current
    val name by viewModel.name.collectAsState()
    val description by viewModel.description.collectAsState()
    val lines by viewModel.lines.collectAsState()
    // Int.MAX_VALUE marks that no table line is chosen, so the fields below hold a new line; OK
    // passes this index to setLine.
    var index by remember { mutableIntStateOf(Int.MAX_VALUE) }
    // The fields keep raw text; the view model reports problems through each line's error.
    var frequency by remember { mutableStateOf("") }
    var cents by remember { mutableStateOf("") }
    val textStyle = MaterialTheme.typography.bodyLarge
    // Column widths are measured from sample texts of 10,000 Hz and 10 cents in the same style, so
    // the table columns line up.
    val hertzWidth = rememberTableColumnWidth(stringResource(R.string.hertz_2f, 10_000f), textStyle)
    val centWidth = rememberTableColumnWidth(stringResource(R.string.cent_2f, 10f), textStyle)
    Column(modifier) {
        Row {
            TextButton(onClick = onDone) { Text(stringResource(R.string.go_back)) }
            // Leaves the editor only when saveStretchTuning returns true; otherwise the editor
            // stays open.
            TextButton(onClick = { if (viewModel.saveStretchTuning()) onDone() }) { Text(stringResource(R.string.save)) }
        }
        // Name and description are shown resolved and written back as plain strings through the
        // view model.
        TextField(name.value(resources), viewModel::setName, label = { Text(stringResource(R.string.name)) })
        TextField(description.value(resources), viewModel::setDescription, label = { Text(stringResource(R.string.description)) })
        LazyColumn(Modifier.weight(1f)) {
            // The line whose index matches index is marked as chosen, and its input error is
            // turned into a message.
            itemsIndexed(lines) { i, line ->
                StretchTuningTableLine(
                    stringResource(R.string.hertz_str, line.frequency), stringResource(R.string.cent_str, line.cents),
                    hertzWidth, centWidth, i == index, textStyle,
                    when (line.error) {
                        StretchTuningEditorViewModel.InputError.NoNumber -> stringResource(R.string.input_is_no_number)
                        StretchTuningEditorViewModel.InputError.NotLargerZero -> stringResource(R.string.value_must_be_larger_zero)
                        null -> null
                    },
                    Modifier.fillMaxWidth(),
                    onEditClicked = { index = i; frequency = line.frequency; cents = line.cents },
                    onDeleteClicked = { viewModel.deleteLine(i); index = Int.MAX_VALUE }
                )
            }
        }
        Row {
            TextField(frequency, { frequency = it }, Modifier.weight(1f), label = { Text(stringResource(R.string.frequency)) })
            TextField(cents, { cents = it }, Modifier.weight(1f), label = { Text(stringResource(R.string.stretch_in_cents)) })
            // Sends the typed texts as a line, then clears the fields and returns to new-line
            // mode.
            TextButton(onClick = {
                viewModel.setLine(index, StretchTuningEditorViewModel.Line(frequency, cents))
                index = Int.MAX_VALUE; frequency = ""; cents = ""
            }) { Text(stringResource(R.string.ok)) }
        }
    }
}
