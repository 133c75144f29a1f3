/*
 * Dialog for choosing the temperament and its root note, showing the chosen temperament's cents,
 * ratios and circle of fifths. The user's own temperaments can be edited and deleted, and a new
 * one can be made from the chosen one.
 */
package de.valnevel.tuner.ui.temperaments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.valnevel.tuner.R
import de.valnevel.tuner.musicalscale.MusicalScale2
import de.valnevel.tuner.notenames.MusicalNote
import de.valnevel.tuner.temperaments.EditableTemperament
import de.valnevel.tuner.temperaments.Temperament3
import de.valnevel.tuner.temperaments.toEditableTemperament
import de.valnevel.tuner.ui.notes.CentAndRatioTable
import de.valnevel.tuner.ui.notes.CircleOfFifthTable
import de.valnevel.tuner.ui.notes.NotePrintOptions2
import de.valnevel.tuner.ui.notes.asString
import de.valnevel.tuner.viewmodels.TemperamentDialog2ViewModel

/**
 * The selection lives in the view model. onDone hands back the temperament and root note selected
 * at that moment, and onDismiss ends the dialog without returning a selection. "New temperament"
 * passes the selected temperament to onEditTemperament under a fresh stable id. A custom
 * temperament's edit button passes it with its own stable id.
 */
@Composable
fun TemperamentDialog(
    viewModel: TemperamentDialog2ViewModel,
    musicalScale: MusicalScale2,
    notePrintOptions: NotePrintOptions2,
    onDone: (Temperament3, MusicalNote) -> Unit,
    onEditTemperament: (EditableTemperament) -> Unit,
    onDismiss: () -> Unit
) {
    // Keyed only on the view model, this runs once per view model after the first composition.
    // Later changes to musicalScale do not reset the selection.
    LaunchedEffect(viewModel) { viewModel.init(musicalScale.temperament, musicalScale.rootNote) }
    val temperament by viewModel.temperament.collectAsState()
    val rootNote by viewModel.rootNote.collectAsState()
    val customTemperaments by viewModel.customTemperaments.collectAsState()
    val resources = LocalResources.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onDone(temperament, rootNote) }) { Text(stringResource(R.string.done)) }
        },
        dismissButton = {
            TextButton(onClick = {
                onEditTemperament(temperament.toEditableTemperament(viewModel.newStableId(), resources))
            }) { Text(stringResource(R.string.new_temperament)) }
        },
        title = { Text(stringResource(R.string.temperament)) },
        text = {
            Column {
                LazyColumn(Modifier.heightIn(max = 240.dp)) {
                    // Predefined temperaments come first, then custom ones. Stable ids serve as
                    // keys, so they must be unique across both lists, because LazyColumn throws on
                    // duplicate keys.
                    items(viewModel.predefinedTemperaments + customTemperaments, key = { it.stableId }) { item ->
                        Row(
                            Modifier.selectable(item == temperament, onClick = { viewModel.selectTemperament(item) }),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // onClick is null because the row's selectable handles the tap, which
                            // makes the whole row the touch target.
                            RadioButton(selected = item == temperament, onClick = null)
                            Text(item.name.value(resources), Modifier.weight(1f))
                            // Only temperaments found in the custom list get edit and delete
                            // buttons. The check uses equality, not the stable id.
                            if (item in customTemperaments) {
                                IconButton(onClick = { onEditTemperament(item.toEditableTemperament(item.stableId, resources)) }) {
                                    Icon(painterResource(R.drawable.edit_24px), stringResource(R.string.edit))
                                }
                                IconButton(onClick = { viewModel.deleteTemperaments(setOf(item.stableId)) }) {
                                    Icon(painterResource(R.drawable.delete_24px), stringResource(R.string.delete))
                                }
                            }
                        }
                    }
                }
                Text(stringResource(R.string.root_note, ""))
                LazyRow {
                    // Root note chips offer only the selected temperament's possibleRootNotes, so
                    // a chip choice is always one of those notes.
                    items(temperament.possibleRootNotes()) { note ->
                        FilterChip(note == rootNote, onClick = { viewModel.selectRootNote(note) },
                            label = { Text(note.asString(notePrintOptions)) })
                    }
                }
                // Note names begin at the selected root note, so the table changes with each root
                // note chip.
                CentAndRatioTable(temperament, temperament.noteNamesFrom(rootNote), notePrintOptions)
                // The circle of fifths appears only for temperaments with exactly 12 notes.
                if (temperament.size == 12)
                    CircleOfFifthTable(temperament, rootNote, notePrintOptions)
            }
        }
    )
}
