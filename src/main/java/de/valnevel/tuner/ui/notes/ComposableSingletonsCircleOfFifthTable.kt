/*
 * Defines a composable lambda that draws CircleOfFifthTable for a 12-tone equal division
 * temperament on the theme's background colour. The options, the temperament and the highlighted
 * note are each built once with remember. The note is read from the remembered temperament, so it
 * has to be created after the temperament.
 */
package de.valnevel.tuner.ui.notes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import de.valnevel.tuner.temperaments.predefinedTemperamentEDO

@Suppress("ClassName")
public object `ComposableSingletons$CircleOfFifthTableKt` {
  internal val circleOfFifthTablePreview: @Composable () -> Unit = {
      val options = remember {
        NotePrintOptions2(
            octaveNotation = OctaveNotation.Scientific,
            notationType = NotationType.Standard)
      }
      val temperament = remember { predefinedTemperamentEDO(12, 0L) }
      // The first possible root note is used as the highlighted note.
      val currentNote = remember { temperament.possibleRootNotes()[0] }
      Box(modifier = Modifier.background(color = MaterialTheme.colorScheme.background)) {
        CircleOfFifthTable(
            temperament = temperament,
            currentNote = currentNote,
            options = options
        )
      }
  }
}
