/*
 * View model of the reference note dialog: the current musical scale, the frequency detector the
 * dialog's "detect frequency" uses, and storing the new scale.
 */
package de.valnevel.tuner.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.valnevel.tuner.musicalscale.MusicalScale2
import de.valnevel.tuner.notedetection.MicrophoneFrequencySource
import de.valnevel.tuner.preferences.PreferenceResources
import de.valnevel.tuner.ui.preferences.ReferenceNoteDialogFrequencyDetector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ReferenceNoteDialogViewModel @Inject constructor(
    private val pref: PreferenceResources,
    private val applicationScope: CoroutineScope
) : ViewModel(), ReferenceNoteDialogFrequencyDetector {
    val musicalScale = pref.musicalScale
    val notePrintOptions = pref.notePrintOptions

    override fun frequencies() = MicrophoneFrequencySource().frequencies(pref.windowing.value)

    /** Stores the scale in the application scope, so that closing the dialog does not stop it. */
    fun setMusicalScale(musicalScale: MusicalScale2) {
        applicationScope.launch { pref.writeMusicalScale(musicalScale) }
    }
}
