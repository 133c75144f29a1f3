/*
 * State of the instrument editor: the name as typed, the icon, the notes of the strings and the
 * selected string, on the musical scale of the preferences. The edited instrument keeps the
 * stable id of the initial one.
 */
package de.valnevel.tuner.viewmodels

import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import de.valnevel.tuner.InstrumentType
import de.valnevel.tuner.instruments.Instrument
import de.valnevel.tuner.misc.GetTextFromString
import de.valnevel.tuner.notenames.MusicalNote
import de.valnevel.tuner.preferences.PreferenceResources
import de.valnevel.tuner.temperaments.TemperamentResources
import de.valnevel.tuner.ui.instruments.InstrumentEditorData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel(assistedFactory = InstrumentEditorViewModel.Factory::class)
class InstrumentEditorViewModel @AssistedInject constructor(
    @Assisted private val instrument: Instrument,
    pref: PreferenceResources,
    temperaments: TemperamentResources
) : ViewModel(), InstrumentEditorData {
    @AssistedFactory
    interface Factory {
        fun create(instrument: Instrument): InstrumentEditorViewModel
    }

    val musicalScale = pref.musicalScale

    private val _name = MutableStateFlow(instrument.name.value(null))
    override val name = _name.asStateFlow()
    private val _icon = MutableStateFlow(instrument.iconResource)
    override val icon = _icon.asStateFlow()
    private val _strings = MutableStateFlow(instrument.strings)
    override val strings = _strings.asStateFlow()
    private val _selectedStringIndex = MutableStateFlow(instrument.strings.lastIndex)
    override val selectedStringIndex = _selectedStringIndex.asStateFlow()

    override fun setName(value: String) { _name.value = value }
    override fun setIcon(value: InstrumentType) { _icon.value = value }
    override fun selectString(index: Int) { _selectedStringIndex.value = index }

    /** Sets the note of the selected string. */
    override fun setSelectedNote(note: MusicalNote) {
        val index = _selectedStringIndex.value
        if (index in _strings.value.indices)
            _strings.value = _strings.value.toMutableList().also { it[index] = note }
    }

    /** Adds a string after the selected one, with its note, or with A4 on an empty instrument. */
    override fun addNote() {
        val index = _selectedStringIndex.value
        val note = _strings.value.getOrNull(index) ?: musicalScale.value.referenceNote
        _strings.value = _strings.value.toMutableList().also { it.add(index + 1, note) }
        _selectedStringIndex.value = index + 1
    }

    /** Deletes the selected string; the one before it becomes selected. */
    override fun deleteNote() {
        val index = _selectedStringIndex.value
        if (index !in _strings.value.indices) return
        _strings.value = _strings.value.filterIndexed { i, _ -> i != index }
        _selectedStringIndex.value = maxOf(index - 1, if (_strings.value.isEmpty()) -1 else 0)
    }

    /** The edited instrument; an empty name keeps the initial name. */
    fun getInstrument() = Instrument(
        if (_name.value.isBlank()) instrument.name else GetTextFromString(_name.value),
        _icon.value, _strings.value, instrument.stableId
    )
}
