/*
 * The window functions that can be applied to a block of samples before its frequency is
 * detected, and the computation of their values.
 */
package de.valnevel.tuner.notedetection

import kotlin.math.PI
import kotlin.math.cos

enum class WindowingFunction {
    Tophat,
    Hamming,
    Hann;

    /** Returns the n window values, to be multiplied with n samples. */
    fun values(n: Int): FloatArray {
        val step = if (n > 1) 2.0 * PI / (n - 1) else 0.0
        return FloatArray(n) { i ->
            when (this) {
                Tophat -> 1f
                Hamming -> (0.54 - 0.46 * cos(step * i)).toFloat()
                Hann -> (0.5 - 0.5 * cos(step * i)).toFloat()
            }
        }
    }
}
