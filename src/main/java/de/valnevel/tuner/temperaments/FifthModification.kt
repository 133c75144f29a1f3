/*
 * How much a fifth differs from the pure fifth 3/2, as a fraction of the Pythagorean comma
 * (531441/524288, about 23.46 cents); e.g. -1/4 narrows the fifth by a quarter comma.
 */
package de.valnevel.tuner.temperaments

import kotlinx.serialization.Serializable

@Serializable
data class FifthModification(val pythagoreanComma: RationalNumber = RationalNumber(0, 1))
