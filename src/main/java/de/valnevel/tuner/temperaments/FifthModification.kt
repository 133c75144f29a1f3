/*
 * How much a fifth differs from the pure fifth 3/2, as a fraction of the Pythagorean comma
 * (531441/524288, about 23.46 cents); e.g. -1/4 narrows the fifth by a quarter comma.
 */
package de.valnevel.tuner.temperaments

import kotlinx.serialization.Serializable
import kotlin.math.log2

@Serializable
data class FifthModification(val pythagoreanComma: RationalNumber = RationalNumber(0, 1)) {
    /** The size of the modified fifth in cents. */
    fun fifthInCents() = PURE_FIFTH_CENTS + pythagoreanComma.toDouble() * PYTHAGOREAN_COMMA_CENTS

    companion object {
        val PURE_FIFTH_CENTS = 1200.0 * log2(1.5)
        val PYTHAGOREAN_COMMA_CENTS = 1200.0 * log2(531441.0 / 524288.0)
    }
}
