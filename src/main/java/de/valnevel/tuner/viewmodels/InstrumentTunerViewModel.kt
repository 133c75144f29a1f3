/*
 * View model of the instrument tuner: detects frequencies from the microphone and matches each
 * to the nearest string of the current instrument (any note for a chromatic instrument).
 */
package de.valnevel.tuner.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.valnevel.tuner.instruments.InstrumentResources
import de.valnevel.tuner.notedetection.MicrophoneFrequencySource
import de.valnevel.tuner.preferences.PreferenceResources
import de.valnevel.tuner.temperaments.TemperamentResources
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class InstrumentTunerViewModel @Inject constructor(
    private val prefResources: PreferenceResources,
    instrumentsResources: InstrumentResources,
    temperamentResources: TemperamentResources
) : ViewModel() {
    val musicalScale = prefResources.musicalScale
    val notePrintOptions = prefResources.notePrintOptions
    val instrument = instrumentsResources.currentInstrument

    private val _result = MutableStateFlow<TuningResult?>(null)
    val result = _result.asStateFlow()

    private var job: Job? = null

    /** Starts listening to the microphone with the stored windowing function. */
    fun startTuner() {
        if (job != null) return
        job = viewModelScope.launch {
            MicrophoneFrequencySource().frequencies(prefResources.windowing.value).collect {
                _result.value = tuningResult(it, musicalScale.value, instrument.value.strings)
            }
        }
    }

    fun stopTuner() {
        job?.cancel()
        job = null
    }
}
