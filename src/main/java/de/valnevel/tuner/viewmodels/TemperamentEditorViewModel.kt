/*
 * State of the temperament editor: the texts, the number of notes and, per note, the typed cent
 * value or ratio with its parse result or error. Saving stores the temperament only when no
 * input has an error.
 */
package de.valnevel.tuner.viewmodels

import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import de.valnevel.tuner.notenames.noteNamesOfOctave
import de.valnevel.tuner.temperaments.EditableTemperament
import de.valnevel.tuner.temperaments.RationalNumber
import de.valnevel.tuner.temperaments.TemperamentResources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel(assistedFactory = TemperamentEditorViewModel.Factory::class)
class TemperamentEditorViewModel @AssistedInject constructor(
    @Assisted initialTemperament: EditableTemperament,
    private val resources: TemperamentResources
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(initialTemperament: EditableTemperament): TemperamentEditorViewModel
    }

    enum class InputError { NoNumber, NotIncreasing }

    /** One note as typed; line is null while the text is no number. */
    data class NoteInput(
        val text: String,
        val line: EditableTemperament.NoteLine?,
        val error: InputError? = null
    )

    private val stableId = initialTemperament.stableId

    private val _name = MutableStateFlow(initialTemperament.name)
    val name = _name.asStateFlow()
    private val _abbreviation = MutableStateFlow(initialTemperament.abbreviation)
    val abbreviation = _abbreviation.asStateFlow()
    private val _description = MutableStateFlow(initialTemperament.description)
    val description = _description.asStateFlow()

    private val _noteInputs = MutableStateFlow(withErrors(initialTemperament.noteLines.map {
        NoteInput(it.ratio?.let { r -> "${r.numerator}/${r.denominator}" } ?: it.cent?.toString() ?: "", it)
    }))
    val noteInputs = _noteInputs.asStateFlow()

    val numberOfNotes get() = _noteInputs.value.size - 1

    fun setName(value: String) { _name.value = value }
    fun setAbbreviation(value: String) { _abbreviation.value = value }
    fun setDescription(value: String) { _description.value = value }

    /** Resizes to the given notes per octave, keeping the typed values of remaining notes. */
    fun setNumberOfNotes(notes: Int) {
        if (notes < 1 || notes == numberOfNotes) return
        val old = _noteInputs.value
        val names = noteNamesOfOctave(notes)
        _noteInputs.value = withErrors(List(notes + 1) { i ->
            val source = if (i == notes) old.last() else old.getOrNull(i)?.takeIf { i < old.size - 1 }
            val note = names[i % notes]
            if (source != null) source.copy(line = source.line?.copy(note = note))
            else (1200.0 * i / notes).let { NoteInput(it.toString(), EditableTemperament.NoteLine(note, it, null)) }
        })
    }

    /** Takes the typed value of a note: a ratio like "3/2" or a cent value. */
    fun setNoteValue(index: Int, text: String) {
        val inputs = _noteInputs.value.toMutableList()
        val note = (inputs[index].line?.note) ?: noteNamesOfOctave(numberOfNotes)[index % numberOfNotes]
        inputs[index] = NoteInput(text, parse(text)?.let { (cent, ratio) ->
            EditableTemperament.NoteLine(note, cent, ratio)
        })
        _noteInputs.value = withErrors(inputs)
    }

    fun hasErrors() = _noteInputs.value.any { it.error != null }

    /** Stores the temperament; false, with nothing stored, if an input has an error. */
    fun saveTemperament(): Boolean {
        if (hasErrors()) return false
        val temperament = EditableTemperament(
            _name.value, _abbreviation.value, _description.value,
            _noteInputs.value.map { it.line!! }, stableId
        ).toTemperament3Custom() ?: return false
        resources.addNewOrReplaceTemperament(temperament)
        return true
    }

    private fun parse(text: String): Pair<Double?, RationalNumber?>? {
        val parts = text.trim().split("/", ":")
        if (parts.size == 2) {
            val num = parts[0].trim().toIntOrNull() ?: return null
            val den = parts[1].trim().toIntOrNull() ?: return null
            if (num <= 0 || den <= 0) return null
            return Pair(null, RationalNumber(num, den))
        }
        return text.trim().toDoubleOrNull()?.let { Pair(it, null) }
    }

    /** Marks texts that are no number and cents not above the previous note's. */
    private fun withErrors(inputs: List<NoteInput>): List<NoteInput> {
        var previous: Double? = null
        return inputs.map { input ->
            val cents = input.line?.cents()
            val error = when {
                cents == null -> InputError.NoNumber
                previous != null && cents <= previous!! -> InputError.NotIncreasing
                else -> null
            }
            if (cents != null) previous = cents
            input.copy(error = error)
        }
    }
}
