/*
 * State of the stretch tuning editor: name, description and the lines (unstretched frequency and
 * stretch in cents) as typed, each with its input error. Saving stores the tuning only when no
 * line has an error.
 */
package de.valnevel.tuner.viewmodels

import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import de.valnevel.tuner.misc.GetTextFromString
import de.valnevel.tuner.stretchtuning.StretchTuning
import de.valnevel.tuner.temperaments.TemperamentResources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel(assistedFactory = StretchTuningEditorViewModel.Factory::class)
class StretchTuningEditorViewModel @AssistedInject constructor(
    @Assisted private val initialStretchTuning: StretchTuning,
    @Assisted("referenceNoteId") val referenceNoteId: String,
    @Assisted("weakNoteSelectedNoteId") val weakNoteSelectedNoteId: String,
    private val pref: TemperamentResources
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(
            initialStretchTuning: StretchTuning,
            @Assisted("referenceNoteId") referenceNoteId: String,
            @Assisted("weakNoteSelectedNoteId") weakNoteSelectedNoteId: String
        ): StretchTuningEditorViewModel
    }

    enum class InputError { NoNumber, NotLargerZero }

    /** One line as typed; the frequency must be a number larger than zero, the cents a number. */
    data class Line(val frequency: String, val cents: String) {
        val error
            get() = when {
                frequency.toDoubleOrNull() == null || cents.toDoubleOrNull() == null -> InputError.NoNumber
                frequency.toDouble() <= 0.0 -> InputError.NotLargerZero
                else -> null
            }
    }

    private val _name = MutableStateFlow(initialStretchTuning.name)
    val name = _name.asStateFlow()
    private val _description = MutableStateFlow(initialStretchTuning.description)
    val description = _description.asStateFlow()

    private val _lines = MutableStateFlow(initialStretchTuning.unstretchedFrequencies.indices.map {
        Line(initialStretchTuning.unstretchedFrequencies[it].toString(), initialStretchTuning.stretchInCents[it].toString())
    })
    val lines = _lines.asStateFlow()

    fun setName(value: String) { _name.value = GetTextFromString(value) }
    fun setDescription(value: String) { _description.value = GetTextFromString(value) }

    /** Sets the line at the index; an index past the end adds a line. */
    fun setLine(index: Int, line: Line) {
        _lines.value = if (index in _lines.value.indices) _lines.value.toMutableList().also { it[index] = line }
        else _lines.value + line
    }

    fun deleteLine(index: Int) {
        _lines.value = _lines.value.filterIndexed { i, _ -> i != index }
    }

    /** Stores the tuning, its lines sorted by frequency; returns false if a line has an error. */
    fun saveStretchTuning(): Boolean {
        if (_lines.value.any { it.error != null }) return false
        val sorted = _lines.value.sortedBy { it.frequency.toDouble() }
        pref.addNewOrReplaceStretchTuning(initialStretchTuning, StretchTuning(
            _name.value, _description.value,
            DoubleArray(sorted.size) { sorted[it].frequency.toDouble() },
            DoubleArray(sorted.size) { sorted[it].cents.toDouble() }
        ))
        return true
    }
}
