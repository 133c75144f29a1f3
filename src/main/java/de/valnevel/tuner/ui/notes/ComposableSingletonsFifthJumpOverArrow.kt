/*
 * Defines a composable lambda that draws FifthJumpOverArrow for a fifth whose FifthModification is
 * built from the rational number -1/4.
 */
package de.valnevel.tuner.ui.notes

import androidx.compose.runtime.Composable

import de.valnevel.tuner.temperaments.FifthModification
import de.valnevel.tuner.temperaments.RationalNumber

@Suppress("ClassName")
public object `ComposableSingletons$FifthJumpOverArrowKt` {
  internal val fifthJumpOverArrowPreview: @Composable () -> Unit = {
      FifthJumpOverArrow(fifth = FifthModification(RationalNumber(-1, 4)))
  }
}
