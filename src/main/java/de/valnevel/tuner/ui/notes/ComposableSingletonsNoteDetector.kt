/*
 * Defines a composable lambda that shows a NoteDetector for a test 12-tone scale above a button.
 * Each press passes a randomly chosen note to the same NoteDetectorState that NoteDetector
 * receives. A second lambda supplies the button's label.
 */
package de.valnevel.tuner.ui.notes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

import de.valnevel.tuner.musicalscale.MusicalScale2
import de.valnevel.tuner.notenames.MusicalNote

@Suppress("ObjectPropertyName", "ObjectLiteralToLambda", "ClassName")
public object `ComposableSingletons$NoteDetectorKt` {
  internal val noteDetectorPreview: @Composable () -> Unit = {
      val noteDetectorState: NoteDetectorState = remember(fun(): NoteDetectorState {
        return NoteDetectorState()
      }
          )
      val musicalScale: MusicalScale2 = remember(fun(): MusicalScale2 {
        return MusicalScale2.createTestEdo12()
      }
          )
      // Candidate notes for the button, taken from note indices 20 to 30 of the scale.
      val notesToHit: List<MusicalNote> = remember(fun(): List<MusicalNote>  {
        // The range includes both ends, so it gives eleven notes, and each is looked up only once,
        // on the first composition.
        return IntRange(start = 20, endInclusive = 30).map(transform = {
          noteNumber: Int -> musicalScale.getNote(noteNumber)
        }
        )
      }
          )
      Column(modifier = Modifier) {
        NoteDetector(noteDetectorState = noteDetectorState, musicalScale = musicalScale, textSize =
            30.sp)
        // Keying remember on the state and the note list keeps the same click handler until either
        // object changes.
        Button(onClick = remember(noteDetectorState, notesToHit) {
          {
            // random() picks uniformly from the eleven notes.
            noteDetectorState.hitNote(notesToHit.random())
          }
        }, content = hitNoteButtonText
        )
      }
  }

  internal val hitNoteButtonText: @Composable RowScope.() -> Unit = {
      Text(text = "Hit Note")
  }
}
