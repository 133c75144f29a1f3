/*
 * The preferences screen: the stored reference note and frequency, temperament and windowing
 * function, each opening its dialog; a new temperament opens the temperament editor in place.
 */
package de.valnevel.tuner.ui.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.lifecycle.withCreationCallback
import de.valnevel.tuner.R
import de.valnevel.tuner.misc.jsonSaver
import de.valnevel.tuner.temperaments.EditableTemperament
import de.valnevel.tuner.ui.notes.asString
import de.valnevel.tuner.ui.temperaments.TemperamentDialog
import de.valnevel.tuner.ui.temperaments.TemperamentEditor
import de.valnevel.tuner.viewmodels.PreferencesViewModel
import de.valnevel.tuner.viewmodels.ReferenceNoteDialogViewModel
import de.valnevel.tuner.viewmodels.TemperamentEditorViewModel

/**
 * Which dialog is open; a null value of this type in PreferencesScreen means no dialog.
 */
private enum class PreferenceDialog { ReferenceNote, Temperament, Windowing }

/**
 * Shows either the temperament editor alone or the list of three preferences. At most one dialog
 * sits on top of the list. All values shown come from the view model's flows.
 */
@Composable
fun PreferencesScreen(viewModel: PreferencesViewModel, modifier: Modifier = Modifier) {
    // collectAsState makes the screen recompose whenever the view model publishes a new scale, new
    // print options or a new windowing function.
    val musicalScale by viewModel.musicalScale.collectAsState()
    val options by viewModel.notePrintOptions.collectAsState()
    val windowing by viewModel.windowing.collectAsState()
    // Kept with plain remember, so an open dialog is not restored after the activity is recreated,
    // unlike editedTemperament.
    var dialog by remember { mutableStateOf<PreferenceDialog?>(null) }
    // Saved as JSON so the editor reopens with the same temperament after recreation; while this
    // is non-null the editor replaces the whole screen.
    var editedTemperament by rememberSaveable(stateSaver = jsonSaver<EditableTemperament>()) { mutableStateOf(null) }

    editedTemperament?.let { temperament ->
        val owner = LocalViewModelStoreOwner.current as HasDefaultViewModelProviderFactory
        // The key contains editorCount, so each edit session gets a new editor view model instead
        // of the one from an earlier session. For example, the first edit uses "temperament editor
        // 1" and the next uses "temperament editor 2".
        TemperamentEditor(
            viewModel(key = "temperament editor ${viewModel.editorCount}",
                extras = owner.defaultViewModelCreationExtras.withCreationCallback<TemperamentEditorViewModel.Factory> {
                    // Runs only when no view model exists yet for this key, so the temperament
                    // reaches the editor once per session.
                    it.create(temperament)
                }),
            options,
            onDone = { editedTemperament = null; dialog = PreferenceDialog.Temperament },
            modifier = modifier
        )
        // Returning here keeps the list and any dialog from being composed while the editor is
        // shown.
        return
    }

    // Each list item opens its dialog by setting dialog.
    Column(modifier) {
        // Shows the reference note in the current print options, followed by the frequency
        // formatted with hertz_1f.
        ListItem(
            headlineContent = { Text(stringResource(R.string.reference_frequency)) },
            supportingContent = {
                Text(musicalScale.referenceNote.asString(options) + ", " +
                        stringResource(R.string.hertz_1f, musicalScale.referenceFrequency))
            },
            modifier = Modifier.clickable { dialog = PreferenceDialog.ReferenceNote }
        )
        // The temperament name is a text object resolved with the current resources.
        ListItem(
            headlineContent = { Text(stringResource(R.string.temperament)) },
            supportingContent = {
                Text(musicalScale.temperament.name.value(LocalResources.current) + ", " +
                        stringResource(R.string.root_note, musicalScale.rootNote.asString(options)))
            },
            modifier = Modifier.clickable { dialog = PreferenceDialog.Temperament }
        )
        // label() maps the windowing function to its string resource; it is declared in
        // WindowingFunctionDialog.
        ListItem(
            headlineContent = { Text(stringResource(R.string.windowing_function)) },
            supportingContent = { Text(stringResource(windowing.label())) },
            modifier = Modifier.clickable { dialog = PreferenceDialog.Windowing }
        )
    }

    // dialog holds a single value, so only one dialog can be open at a time.
    when (dialog) {
        PreferenceDialog.ReferenceNote -> {
            // Without a key, the same ReferenceNoteDialogViewModel is returned each time the
            // dialog opens while the owner lives. The new scale goes to it, not to
            // PreferencesViewModel.
            val dialogViewModel: ReferenceNoteDialogViewModel = viewModel()
            ReferenceNoteDialog(
                musicalScale = dialogViewModel.musicalScale.collectAsState().value,
                onNewMusicalScale = dialogViewModel::setMusicalScale,
                notePrintOptions = options,
                referenceNoteDialogFrequencyDetector = dialogViewModel,
                onDismiss = { dialog = null }
            )
        }
        // editorCount is raised before editedTemperament is set, so the editor composed on the
        // next pass gets the new key. When the editor's onDone runs, it reopens this dialog.
        PreferenceDialog.Temperament -> TemperamentDialog(
            viewModel(), musicalScale, options,
            onDone = { temperament, rootNote -> viewModel.setTemperament(temperament, rootNote); dialog = null },
            onEditTemperament = { viewModel.editorCount++; editedTemperament = it; dialog = null },
            onDismiss = { dialog = null }
        )
        // The choice is stored through the view model and the dialog closes.
        PreferenceDialog.Windowing -> WindowingFunctionDialog(
            windowing, onDone = { viewModel.setWindowing(it); dialog = null }, onDismiss = { dialog = null }
        )
        // No dialog is open.
        null -> {}
    }
}
