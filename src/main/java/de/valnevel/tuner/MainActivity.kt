/*
 * The app's only activity: asks for the microphone and shows the screens, chosen from a
 * navigation bar; the instrument tuner is the first screen. The tuner screens stay empty until
 * the microphone is granted.
 */
package de.valnevel.tuner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import de.valnevel.tuner.instruments.Instrument
import de.valnevel.tuner.instruments.InstrumentResources
import de.valnevel.tuner.misc.jsonSaver
import de.valnevel.tuner.preferences.PreferenceResources
import de.valnevel.tuner.temperaments.TemperamentResources
import de.valnevel.tuner.ui.instruments.InstrumentEditor
import de.valnevel.tuner.ui.instruments.InstrumentsScreen
import de.valnevel.tuner.ui.preferences.PreferencesScreen
import de.valnevel.tuner.ui.screens.InstrumentTunerScreen
import de.valnevel.tuner.ui.screens.ScientificTunerScreen
import de.valnevel.tuner.ui.stretchtuning.StretchTuningsScreen
import de.valnevel.tuner.ui.theme.TunerTheme
import de.valnevel.tuner.viewmodels.InstrumentEditorViewModel
import javax.inject.Inject

@AndroidEntryPoint(androidx.activity.ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Supplies the note print options that the instrument editor displays.
     */
    @Inject
    lateinit var pref: PreferenceResources
    /**
     * Stores the instrument that the editor saves.
     */
    @Inject
    lateinit var instruments: InstrumentResources
    @Inject
    lateinit var temperaments: TemperamentResources

    /**
     * The label is a string resource id shown under each navigation item, and the entry order is
     * the order of the items in the bar.
     */
    enum class Screen(val label: Int) {
        InstrumentTuner(R.string.tuner),
        ScientificTuner(R.string.scientific_tuner),
        Instruments(R.string.instruments),
        Preferences(R.string.preferences),
        StretchTunings(R.string.stretch_tunings)
    }

    /**
     * Held in Compose state, so a grant that arrives later through the permission callback
     * recomposes the content and shows the tuner screens.
     */
    private var microphoneGranted by mutableStateOf(false)
    /**
     * Registered at construction because an activity must register for results before it is
     * started; the callback receives true when the user grants the microphone.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { microphoneGranted = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The real permission state is read on every creation, so a recreated activity that
        // already has the grant does not ask again.
        microphoneGranted = checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        if (!microphoneGranted)
            requestPermission.launch(Manifest.permission.RECORD_AUDIO)
        setContent {
            TunerTheme {
                // rememberSaveable keeps the chosen screen across recreation of the activity.
                var screen by rememberSaveable { mutableStateOf(Screen.InstrumentTuner) }
                // the instrument in the editor; each opening gets a fresh editor view model
                var edited by rememberSaveable(stateSaver = jsonSaver<Instrument>()) { mutableStateOf(null) }
                // Counts editor openings; it becomes part of the view model key, so each opening
                // gets a new InstrumentEditorViewModel. Opening twice uses "instrument editor 1"
                // and then "instrument editor 2", instead of reusing the first editor's state.
                var editorKey by rememberSaveable { mutableIntStateOf(0) }
                Scaffold(bottomBar = {
                    NavigationBar {
                        Screen.entries.forEach {
                            NavigationBarItem(
                                selected = it == screen, onClick = { screen = it },
                                icon = {}, label = { Text(stringResource(it.label)) }
                            )
                        }
                    }
                }) { padding ->
                    val modifier = Modifier.padding(padding)
                    // Each tab creates its own view model through viewModel(); both tuner screens
                    // draw nothing until microphoneGranted is true.
                    when (screen) {
                        Screen.InstrumentTuner -> if (microphoneGranted) InstrumentTunerScreen(viewModel(), modifier)
                        Screen.ScientificTuner -> if (microphoneGranted) ScientificTunerScreen(viewModel(), modifier)
                        // While an instrument is being edited, the Instruments tab shows the
                        // editor instead of the list. The creation callback passes the edited
                        // instrument to the view model's factory, which plain viewModel()
                        // parameters cannot do.
                        Screen.Instruments -> edited?.let { instrument ->
                            val editor = viewModel<InstrumentEditorViewModel>(
                                key = "instrument editor $editorKey",
                                extras = (LocalViewModelStoreOwner.current as HasDefaultViewModelProviderFactory)
                                    .defaultViewModelCreationExtras
                                    .withCreationCallback<InstrumentEditorViewModel.Factory> { it.create(instrument) }
                            )
                            // Closing drops back to the list. Saving hands the editor's instrument
                            // to addNewOrReplaceInstrument, which replaces an instrument with the
                            // same stable id or appends the instrument, and then shows the list.
                            InstrumentEditor(
                                editor, editor.musicalScale.collectAsState().value,
                                pref.notePrintOptions.collectAsState().value,
                                onClose = { edited = null },
                                onSave = { instruments.addNewOrReplaceInstrument(editor.getInstrument()); edited = null },
                                modifier
                            )
                        } ?: InstrumentsScreen(viewModel(), onEditInstrument = { edited = it; editorKey++ }, modifier)
                        Screen.Preferences -> PreferencesScreen(viewModel(), modifier)
                        Screen.StretchTunings -> StretchTuningsScreen(viewModel(), modifier)
                    }
                }
            }
        }
    }
}
