/*
 * Defines a composable lambda that shows CentAndRatioTable for a Werckmeister VI temperament,
 * printing notes with scientific octave notation and standard note names.
 */
package de.valnevel.tuner.ui.notes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import de.valnevel.tuner.temperaments.predefinedTemperamentWerckmeisterVI

@Suppress("ClassName")
public object `ComposableSingletons$CentAndRatioTableKt` {
  internal val centAndRatioTablePreview: @Composable () -> Unit = {
      // The print options are created anew on each composition, only the temperament is remembered.
      val options = NotePrintOptions2(
          octaveNotation = OctaveNotation.Scientific,
          notationType = NotationType.Standard)
      val temperament = remember { predefinedTemperamentWerckmeisterVI(0L) }
      CentAndRatioTable(temperament, null, options)
  }
}
