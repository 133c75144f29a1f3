/*
 * A fraction, kept in lowest terms with a positive denominator.
 */
package de.valnevel.tuner.temperaments

import kotlinx.serialization.Serializable

/**
 * Only the companion's invoke can build an instance, so every fraction made in code is reduced and
 * has a positive denominator.
 */
@Serializable
class RationalNumber private constructor(val numerator: Int, val denominator: Int) {
    fun toDouble() = numerator.toDouble() / denominator

    override fun equals(other: Any?) =
        other is RationalNumber && numerator == other.numerator && denominator == other.denominator

    override fun hashCode() = 31 * numerator + denominator

    override fun toString() = if (denominator == 1) "$numerator" else "$numerator/$denominator"

    companion object {
        /**
         * Example: (4, -6) gives sign -1 and divisor gcd(4, 6) = 2, so -2/3; (0, 5) gives divisor
         * 5 and so 0/1.
         */
        operator fun invoke(numerator: Int, denominator: Int): RationalNumber {
            require(denominator != 0) { "denominator must not be zero" }
            val sign = if (denominator < 0) -1 else 1
            val divisor = gcd(kotlin.math.abs(numerator), kotlin.math.abs(denominator))
            return RationalNumber(sign * numerator / divisor, sign * denominator / divisor)
        }

        /**
         * Euclid's algorithm; the maxOf keeps the result at least 1 when both arguments are zero.
         */
        private tailrec fun gcd(a: Int, b: Int): Int = if (b == 0) maxOf(a, 1) else gcd(b, a % b)
    }
}
