/*
 * View model of the scientific tuner: detects frequencies from the microphone, matches each to
 * the nearest note of the whole scale and records the hit notes for the note detector.
 */
package de.valnevel.tuner.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.valnevel.tuner.notedetection.MicrophoneFrequencySource
import de.valnevel.tuner.preferences.PreferenceResources
import de.valnevel.tuner.temperaments.TemperamentResources
import de.valnevel.tuner.ui.notes.NoteDetectorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ScientificTunerViewModel @Inject constructor(
    private val pref: PreferenceResources,
    temperaments: TemperamentResources,
    private val applicationScope: CoroutineScope
) : ViewModel() {
    val musicalScale = pref.musicalScale
    val notePrintOptions = pref.notePrintOptions
    val noteDetectorState = NoteDetectorState()

    private val _result = MutableStateFlow<TuningResult?>(null)
    val result = _result.asStateFlow()

    private var job: Job? = null

    /** Starts listening to the microphone with the stored windowing function. */
    fun startTuner() {
        if (job != null) return
        job = viewModelScope.launch {
            MicrophoneFrequencySource().frequencies(pref.windowing.value).collect {
                val result = tuningResult(it, musicalScale.value)
                _result.value = result
                noteDetectorState.hitNote(result.note)
            }
        }
    }

    fun stopTuner() {
        job?.cancel()
        job = null
    }
}
