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

@Suppress("ClassName")
public object `ComposableSingletons$NoteDetectorKt` {
  internal val noteDetectorPreview: @Composable () -> Unit = {
      val noteDetectorState = remember { NoteDetectorState() }
      val musicalScale = remember { MusicalScale2.createTestEdo12() }
      // Candidate notes for the button, taken from note indices 20 to 30 of the scale.
      val notesToHit = remember { (20..30).map { musicalScale.getNote(it) } }
      Column(modifier = Modifier) {
        NoteDetector(noteDetectorState = noteDetectorState, musicalScale = musicalScale, textSize = 30.sp)
        Button(onClick = { noteDetectorState.hitNote(notesToHit.random()) }, content = hitNoteButtonText)
      }
  }

  internal val hitNoteButtonText: @Composable RowScope.() -> Unit = {
      Text(text = "Hit Note")
  }
}
