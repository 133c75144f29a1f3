/*
 * State of the temperament dialog: the predefined and custom temperaments to choose from, the
 * chosen temperament and its root note.
 */
package de.valnevel.tuner.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.valnevel.tuner.notenames.MusicalNote
import de.valnevel.tuner.temperaments.Temperament3
import de.valnevel.tuner.temperaments.TemperamentResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class TemperamentDialog2ViewModel @Inject constructor(
    private val pref: TemperamentResources,
    private val applicationScope: CoroutineScope
) : ViewModel() {
    val predefinedTemperaments = pref.predefinedTemperaments
    val customTemperaments = pref.customTemperaments

    private val _temperament = MutableStateFlow(predefinedTemperaments.first())
    val temperament = _temperament.asStateFlow()

    private val _rootNote = MutableStateFlow(predefinedTemperaments.first().possibleRootNotes().first())
    val rootNote = _rootNote.asStateFlow()

    /** Starts the dialog with the current choice, in its stored version if it has been edited. */
    fun init(temperament: Temperament3, rootNote: MusicalNote) {
        selectTemperament(customTemperaments.value.firstOrNull { it.stableId == temperament.stableId } ?: temperament)
        selectRootNote(rootNote)
    }

    /** Chooses the temperament; a root note it does not offer falls back to its first one. */
    fun selectTemperament(temperament: Temperament3) {
        _temperament.value = temperament
        if (temperament.possibleRootNotes().none { it == _rootNote.value.withoutOctave() })
            _rootNote.value = temperament.possibleRootNotes().first()
    }

    /** Chooses the root note if the temperament offers it. */
    fun selectRootNote(note: MusicalNote) {
        val root = note.withoutOctave()
        if (root in _temperament.value.possibleRootNotes())
            _rootNote.value = root
    }

    fun newStableId() = pref.newStableId()

    fun deleteTemperaments(stableIds: Set<Long>) {
        if (_temperament.value.stableId in stableIds)
            selectTemperament(predefinedTemperaments.first())
        applicationScope.launch { pref.deleteTemperaments(stableIds) }
    }
}
