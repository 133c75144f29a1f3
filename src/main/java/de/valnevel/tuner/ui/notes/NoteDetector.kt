/*
 * Shows the notes recently hit by the tuner as a row of texts, the newest emphasised.
 * NoteDetectorState keeps the last notes with their hit count and the time of their last hit.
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

/** A recently hit note, how often in a row it was hit and when it was hit last (ms). */
data class HitNote(val note: MusicalNote, val hits: Int, val timeMillis: Long)

/** The last [maxNotes] hit notes, oldest first; hitting the newest note again counts up. */
class NoteDetectorState(val maxNotes: Int = 5) {
    val hitNotes = mutableStateListOf<HitNote>()

    fun hitNote(note: MusicalNote, timeMillis: Long = System.currentTimeMillis()) {
        val last = hitNotes.lastOrNull()
        if (last != null && last.note == note) {
            hitNotes[hitNotes.size - 1] = HitNote(note, last.hits + 1, timeMillis)
        } else {
            hitNotes.add(HitNote(note, 1, timeMillis))
            while (hitNotes.size > maxNotes)
                hitNotes.removeAt(0)
        }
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
    val notes = noteDetectorState.hitNotes
    val newestColor = MaterialTheme.colorScheme.primary
    val olderColor = MaterialTheme.colorScheme.onSurfaceVariant
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        notes.forEachIndexed { index, hit ->
            val newest = index == notes.lastIndex
            Text(
                hit.note.asString(notePrintOptions),
                fontSize = textSize,
                fontWeight = if (newest) FontWeight.Bold else FontWeight.Normal,
                color = if (newest) newestColor else olderColor
            )
        }
    }
}
