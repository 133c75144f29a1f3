/*
 * Defines a composable lambda that shows CentAndRatioTable for a Werckmeister VI temperament,
 * printing notes with scientific octave notation and standard note names.
 */
package de.valnevel.tuner.ui.notes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import de.valnevel.tuner.temperaments.Temperament3RationalNumbersEDONames
import de.valnevel.tuner.temperaments.predefinedTemperamentWerckmeisterVI

@Suppress("ObjectPropertyName", "ObjectLiteralToLambda", "ClassName")
public object `ComposableSingletons$CentAndRatioTableKt` {
  internal val centAndRatioTablePreview: @Composable () -> Unit = {
      // The print options are created anew on each composition, only the temperament is remembered.
      val options: NotePrintOptions2 = NotePrintOptions2(
          octaveNotation = OctaveNotation.Scientific,
          notationType = NotationType.Standard)
      val temperament: Temperament3RationalNumbersEDONames = remember(fun(): Temperament3RationalNumbersEDONames  {
        // Built once inside remember, so each recomposition hands the table the same temperament
        // object instead of creating a new one.
        return predefinedTemperamentWerckmeisterVI(0L)
      }
          )
      CentAndRatioTable(temperament, null, options)
  }
}
