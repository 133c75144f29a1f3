/*
 * The two tuner screens: the instrument tuner shows the detected note matched to the current
 * instrument's strings, the scientific tuner the detected note on the whole scale together with
 * the note detector. Each listens to the microphone while it is shown.
 */
package de.valnevel.tuner.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.valnevel.tuner.R
import de.valnevel.tuner.ui.notes.NoteDetector
import de.valnevel.tuner.ui.notes.NotePrintOptions2
import de.valnevel.tuner.ui.notes.asString
import de.valnevel.tuner.viewmodels.InstrumentTunerViewModel
import de.valnevel.tuner.viewmodels.ScientificTunerViewModel
import de.valnevel.tuner.viewmodels.TuningResult

/**
 * The tuner runs only while this screen is in composition. Keying the effect on viewModel stops
 * the old tuner and starts the new one when the view model changes.
 */
@Composable
fun InstrumentTunerScreen(viewModel: InstrumentTunerViewModel, modifier: Modifier = Modifier) {
    DisposableEffect(viewModel) {
        viewModel.startTuner()
        // Runs when the screen leaves composition, so the microphone is not used by hidden
        // screens.
        onDispose { viewModel.stopTuner() }
    }
    val instrument by viewModel.instrument.collectAsState()
    val result by viewModel.result.collectAsState()
    val options by viewModel.notePrintOptions.collectAsState()
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The instrument name is a text object resolved with the current resources.
        Text(instrument.name.value(LocalResources.current), style = MaterialTheme.typography.titleLarge)
        // All strings of the instrument in one line, separated by single spaces.
        Text(instrument.strings.joinToString(" ") { it.asString(options) })
        TuningResultText(result, options)
    }
}

/**
 * Same start and stop lifecycle as InstrumentTunerScreen, with the note history below the result.
 */
@Composable
fun ScientificTunerScreen(viewModel: ScientificTunerViewModel, modifier: Modifier = Modifier) {
    DisposableEffect(viewModel) {
        viewModel.startTuner()
        onDispose { viewModel.stopTuner() }
    }
    val musicalScale by viewModel.musicalScale.collectAsState()
    val result by viewModel.result.collectAsState()
    val options by viewModel.notePrintOptions.collectAsState()
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TuningResultText(result, options)
        // The state is owned by the view model, so the hit history outlives this composable.
        NoteDetector(viewModel.noteDetectorState, musicalScale, 24.sp, notePrintOptions = options)
    }
}

/** The detected frequency, its note and the deviation in cents, or nothing before the first. */
@Composable
private fun TuningResultText(result: TuningResult?, options: NotePrintOptions2) {
    // A null result means nothing has been detected yet, and nothing is drawn.
    if (result == null) return
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The note is large; the frequency and the deviation use the hertz_2f and cent_1f formats.
        Text(result.note.asString(options), style = MaterialTheme.typography.displayLarge)
        Text(stringResource(R.string.hertz_2f, result.frequency))
        Text(stringResource(R.string.cent_1f, result.cents))
    }
}
