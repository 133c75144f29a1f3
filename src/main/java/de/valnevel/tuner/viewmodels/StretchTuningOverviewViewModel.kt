/*
 * View model of the stretch tuning overview: the stored stretch tunings and deleting them.
 */
package de.valnevel.tuner.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.valnevel.tuner.stretchtuning.StretchTuning
import de.valnevel.tuner.temperaments.TemperamentResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class StretchTuningOverviewViewModel @Inject constructor(
    private val pref: TemperamentResources,
    private val applicationScope: CoroutineScope
) : ViewModel() {
    val stretchTunings = pref.stretchTunings

    /** Counts the editor openings, so each one gets its own view model, also after switching screens. */
    var editorCount = 0

    fun deleteStretchTuning(stretchTuning: StretchTuning) {
        applicationScope.launch { pref.deleteStretchTuning(stretchTuning) }
    }
}
