/*
 * Shows the notes recently hit by the tuner as a row of texts, the newest emphasised.
 * NoteDetectorState keeps the last notes.
 */
package de.valnevel.tuner.ui.notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import de.valnevel.tuner.musicalscale.MusicalScale2
import de.valnevel.tuner.notenames.MusicalNote

/** The last [maxNotes] hit notes, oldest first; hitting the newest note again adds nothing. */
class NoteDetectorState(val maxNotes: Int = 5) {
    /**
     * A Compose snapshot list, so adding or removing notes makes a NoteDetector that reads it
     * recompose.
     */
    val hitNotes = mutableStateListOf<MusicalNote>()

    /**
     * The duplicate check compares only with the newest note, so a note heard earlier can come
     * back. Example with maxNotes = 5 and A,B,C,D,E: hitting F gives B,C,D,E,F; F again changes
     * nothing; E again gives C,D,E,F,E.
     */
    fun hitNote(note: MusicalNote) {
        if (hitNotes.lastOrNull() == note) return
        hitNotes.add(note)
        // The oldest notes are dropped from the front until the size fits. With maxNotes = 0 the
        // list is empty again after every hit.
        while (hitNotes.size > maxNotes)
            hitNotes.removeAt(0)
    }
}

@Composable
fun NoteDetector(
    noteDetectorState: NoteDetectorState,
    musicalScale: MusicalScale2,
    textSize: TextUnit,
    modifier: Modifier = Modifier,
    notePrintOptions: NotePrintOptions2 = NotePrintOptions2()
) {
    // Reading the state list here subscribes this composable to its changes.
    val notes = noteDetectorState.hitNotes
    // Both theme colours are read once, outside the loop, and shared by all texts.
    val newestColor = MaterialTheme.colorScheme.primary
    val olderColor = MaterialTheme.colorScheme.onSurfaceVariant
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The notes are drawn oldest first, left to right.
        notes.forEachIndexed { index, note ->
            val newest = index == notes.lastIndex
            // Only the entry at lastIndex, the newest hit, is bold and in the primary colour.
            Text(
                note.asString(notePrintOptions),
                fontSize = textSize,
                fontWeight = if (newest) FontWeight.Bold else FontWeight.Normal,
                color = if (newest) newestColor else olderColor
            )
        }
    }
}
