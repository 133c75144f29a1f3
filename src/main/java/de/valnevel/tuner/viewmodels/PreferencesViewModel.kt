/*
 * View model of the preferences screen: the stored settings and their changes, including the
 * temperament and root note chosen in the temperament dialog.
 */
package de.valnevel.tuner.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.valnevel.tuner.musicalscale.MusicalScale2
import de.valnevel.tuner.notedetection.WindowingFunction
import de.valnevel.tuner.notenames.MusicalNote
import de.valnevel.tuner.preferences.PreferenceResources
import de.valnevel.tuner.temperaments.Temperament3
import de.valnevel.tuner.temperaments.TemperamentResources
import javax.inject.Inject

@HiltViewModel
class PreferencesViewModel @Inject constructor(
    private val prefResources: PreferenceResources,
    temperamentResources: TemperamentResources
) : ViewModel() {
    val musicalScale = prefResources.musicalScale
    val notePrintOptions = prefResources.notePrintOptions
    val windowing = prefResources.windowing
    val customTemperaments = temperamentResources.customTemperaments

    /** Counts the temperament editor's openings, so each one gets its own view model. */
    var editorCount = 0

    fun setMusicalScale(musicalScale: MusicalScale2) = prefResources.writeMusicalScale(musicalScale)
    fun setWindowing(windowing: WindowingFunction) = prefResources.writeWindowing(windowing)

    /**
     * Uses the temperament with the root note; a reference note the temperament does not name
     * becomes the root note in the reference note's octave.
     */
    fun setTemperament(temperament: Temperament3, rootNote: MusicalNote) {
        val old = musicalScale.value
        val reference = old.referenceNote.takeIf { it.withoutOctave() in temperament.noteNames() }
            ?: rootNote.copy(octave = old.referenceNote.octave)
        setMusicalScale(old.copy(temperament = temperament, rootNote = rootNote, referenceNote = reference))
    }
}
