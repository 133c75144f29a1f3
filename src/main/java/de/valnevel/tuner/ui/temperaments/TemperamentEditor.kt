/*
 * The temperament editor: name, abbreviation, description, the number of notes per octave and
 * each note's value as cents or a ratio, with its input error. Saving stores the temperament and
 * goes back; with an error it stays.
 */
package de.valnevel.tuner.ui.temperaments

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.valnevel.tuner.R
import de.valnevel.tuner.notenames.noteNamesOfOctave
import de.valnevel.tuner.ui.notes.NotePrintOptions2
import de.valnevel.tuner.ui.notes.asString
import de.valnevel.tuner.viewmodels.TemperamentEditorViewModel
import de.valnevel.tuner.viewmodels.TemperamentEditorViewModel.InputError

/**
 * Each field sends every keystroke straight to the view model. Only the notes-per-octave field
 * keeps its own text, so input that is partial or not a number stays editable without reaching the
 * view model.
 */
@Composable
fun TemperamentEditor(
    viewModel: TemperamentEditorViewModel,
    notePrintOptions: NotePrintOptions2,
    onDone: () -> Unit,
    modifier: Modifier = Modifier
) {
    val name by viewModel.name.collectAsState()
    val abbreviation by viewModel.abbreviation.collectAsState()
    val description by viewModel.description.collectAsState()
    val noteInputs by viewModel.noteInputs.collectAsState()
    // The text is taken from the view model once and then kept locally. A count the view model
    // changes elsewhere does not update it.
    var notesText by remember { mutableStateOf(viewModel.numberOfNotes.toString()) }
    // The count is read directly from the view model each time this composable recomposes.
    val names = noteNamesOfOctave(viewModel.numberOfNotes)
    LazyColumn(modifier.padding(16.dp)) {
        item {
            Row {
                TextButton(onClick = onDone) { Text(stringResource(R.string.abort)) }
                // saveTemperament reports success. On failure the editor stays open, so the input
                // errors remain visible.
                TextButton(onClick = { if (viewModel.saveTemperament()) onDone() }) { Text(stringResource(R.string.save)) }
            }
        }
        item { TextField(name, viewModel::setName, label = { Text(stringResource(R.string.name)) }) }
        item { TextField(abbreviation, viewModel::setAbbreviation, label = { Text(stringResource(R.string.abbreviation)) }) }
        item { TextField(description, viewModel::setDescription, label = { Text(stringResource(R.string.description)) }) }
        item {
            TextField(
                notesText,
                { notesText = it; it.toIntOrNull()?.let(viewModel::setNumberOfNotes) },
                label = { Text(stringResource(R.string.notes_per_octave)) }
            )
        }
        // Each note input gets one field, and its list index tells setNoteValue which note
        // changed.
        itemsIndexed(noteInputs) { index, input ->
            TextField(
                input.text, { viewModel.setNoteValue(index, it) },
                label = { Text(names[index % names.size].asString(notePrintOptions)) },
                isError = input.error != null,
                supportingText = input.error?.let { error ->
                    {
                        // As an expression, this when must cover every InputError case, so any new
                        // error case needs a string here.
                        Text(stringResource(when (error) {
                            InputError.NoNumber -> R.string.input_is_no_number
                            InputError.NotIncreasing -> R.string.value_not_increasing
                        }))
                    }
                }
            )
        }
    }
}
