/*
 * Dialog for the reference note and its frequency: step through the notes of the scale, type the
 * frequency or take it from the frequency detector, or set the default (A4 at 440 Hz).
 */
package de.valnevel.tuner.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import de.valnevel.tuner.musicalscale.MusicalScale2
import de.valnevel.tuner.ui.notes.NotePrintOptions2
import de.valnevel.tuner.ui.notes.asString
import kotlinx.coroutines.flow.catch
import java.util.Locale
import de.valnevel.tuner.ui.preferences.`ComposableSingletons$ReferenceNoteDialogKt` as Pieces

/** The typed reference frequency: a valid frequency or what is wrong with it. */
sealed interface ReferenceFrequencyInput {
    /**
     * Carries the parsed frequency; it is only built when that frequency is above zero.
     */
    data class Valid(val frequency: Float) : ReferenceFrequencyInput
    /**
     * The text does not parse as a float, which includes empty or blank text.
     */
    data object NoNumber : ReferenceFrequencyInput
    /**
     * The text parsed but is zero or negative.
     */
    data object NotLargerZero : ReferenceFrequencyInput
}

/**
 * Surrounding whitespace is ignored. For example, " 440 " gives Valid(440f), "abc" or "" gives
 * NoNumber, and "0" or "-3" gives NotLargerZero.
 */
fun checkReferenceFrequency(text: String): ReferenceFrequencyInput {
    val frequency = text.trim().toFloatOrNull() ?: return ReferenceFrequencyInput.NoNumber
    return if (frequency > 0f) ReferenceFrequencyInput.Valid(frequency) else ReferenceFrequencyInput.NotLargerZero
}

/**
 * Holds the chosen note index, the frequency text and the detection flag as local state. Nothing
 * reaches onNewMusicalScale until Done is pressed with valid input.
 */
@Composable
fun ReferenceNoteDialog(
    musicalScale: MusicalScale2,
    onNewMusicalScale: (MusicalScale2) -> Unit,
    notePrintOptions: NotePrintOptions2,
    referenceNoteDialogFrequencyDetector: ReferenceNoteDialogFrequencyDetector,
    onDismiss: () -> Unit = {}
) {
    // Starts at 0, so the note shown first is musicalScale.getNote(0).
    var noteIndex by remember { mutableStateOf(0) }
    // Initialised once; a later change of musicalScale does not reset the text while the dialog
    // stays in composition.
    var frequencyText by remember { mutableStateOf(musicalScale.referenceFrequency.toString()) }
    var detecting by remember { mutableStateOf(false) }
    // The effect exists only while detecting is true. Setting detecting to false removes it and
    // cancels the collection.
    if (detecting) {
        LaunchedEffect(referenceNoteDialogFrequencyDetector) {
            // An error in the flow ends detection and keeps the last text. Each value is written
            // with one decimal and a "." point, for example 440.04 becomes "440.0", which
            // checkReferenceFrequency parses again.
            referenceNoteDialogFrequencyDetector.frequencies().catch { detecting = false }.collect {
                frequencyText = String.format(Locale.US, "%.1f", it)
            }
        }
    }
    // Recomputed on each recomposition. It drives the Done button's enabled state, the field's
    // error flag and the text under the field.
    val input = checkReferenceFrequency(frequencyText)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    if (input is ReferenceFrequencyInput.Valid) {
                        // Only the reference note and frequency change in the copy; the dialog
                        // then closes through onDismiss.
                        onNewMusicalScale(musicalScale.copy(
                            referenceNote = musicalScale.getNote(noteIndex), referenceFrequency = input.frequency
                        ))
                        onDismiss()
                    }
                },
                enabled = input is ReferenceFrequencyInput.Valid,
                content = Pieces.getDoneButtonText()
            )
        },
        dismissButton = { TextButton(onClick = onDismiss, content = Pieces.getAbortButtonText()) },
        icon = Pieces.getReferenceNoteIcon(),
        title = Pieces.getReferenceFrequencyTitle(),
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The arrows move noteIndex by one without bounds; the index goes to getNote
                    // as it is.
                    TextButton(onClick = { noteIndex-- }) { Text("<") }
                    Text(musicalScale.getNote(noteIndex).asString(notePrintOptions), style = MaterialTheme.typography.titleLarge)
                    TextButton(onClick = { noteIndex++ }) { Text(">") }
                }
                // Typing stops detection, so detected values do not overwrite what the user
                // entered.
                TextField(
                    value = frequencyText,
                    onValueChange = { frequencyText = it; detecting = false },
                    label = Pieces.getFrequencyLabel(),
                    suffix = Pieces.getHertzSuffix(),
                    isError = input !is ReferenceFrequencyInput.Valid,
                    supportingText = when (input) {
                        // Each invalid case has its own message; valid input shows no supporting
                        // text.
                        ReferenceFrequencyInput.NoNumber -> Pieces.getNoNumberError()
                        ReferenceFrequencyInput.NotLargerZero -> Pieces.getNotLargerZeroError()
                        is ReferenceFrequencyInput.Valid -> null
                    },
                    trailingIcon = if (detecting) {
                        { IconButton(onClick = { detecting = false }, content = Pieces.getStopDetectionIcon()) }
                    } else null,
                    singleLine = true
                )
                // Neither button here saves anything; Done still has to be pressed.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Takes the reference note and frequency of MusicalScale2.createTestEdo12(),
                    // maps that note to its index in the current scale and stops detection.
                    OutlinedButton(
                        onClick = {
                            val default = MusicalScale2.createTestEdo12()
                            noteIndex = musicalScale.getNoteIndex(default.referenceNote)
                            frequencyText = default.referenceFrequency.toString()
                            detecting = false
                        },
                        content = Pieces.getSetDefaultButtonText()
                    )
                    // Sets the flag that composes the LaunchedEffect above and shows the stop icon
                    // in the field.
                    OutlinedButton(onClick = { detecting = true }, content = Pieces.getDetectFrequencyButtonText())
                }
            }
        }
    )
}
