/*
 * Detects the fundamental frequency of a block of PCM samples: the samples are windowed, their
 * autocorrelation is computed with an FFT and normalized by the window's own autocorrelation, and
 * the first strong peak is refined by parabolic interpolation.
 */
package de.valnevel.tuner.notedetection

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class FrequencyDetector(
    private val sampleRate: Int,
    private val windowing: WindowingFunction,
    private val minFrequency: Float = 25f,
    private val maxFrequency: Float = 4000f
) {
    private var window = FloatArray(0)
    private var windowCorrelation = DoubleArray(0)

    /** Returns the fundamental frequency in Hz, or null for silence or a signal without pitch. */
    fun detect(samples: FloatArray): Float? {
        val n = samples.size
        if (window.size != n) {
            window = windowing.values(n)
            windowCorrelation = autocorrelation(DoubleArray(n) { window[it].toDouble() })
        }
        val r = autocorrelation(DoubleArray(n) { (samples[it] * window[it]).toDouble() })
        if (r[0] <= SILENCE_ENERGY * n) return null
        // Normalize, so that the tapering of the window does not shift the peaks.
        val maxLag = minOf((sampleRate / minFrequency).toInt(), n / 2)
        val minLag = maxOf((sampleRate / maxFrequency).toInt(), 1)
        if (maxLag - minLag < 2) return null
        val c = DoubleArray(maxLag + 2) { if (windowCorrelation[it] > 0.0) r[it] / windowCorrelation[it] else 0.0 }
        val c0 = c[0]
        var best = -1.0
        for (k in minLag..maxLag) best = maxOf(best, c[k])
        if (best < MIN_CORRELATION * c0) return null
        // The first local maximum close to the best one is the period; later ones are multiples.
        // Without one (the best lies at the edge of the lag range) the block has no pitch.
        val lag = (minLag..maxLag).firstOrNull { c[it] >= c[it - 1] && c[it] >= c[it + 1] && c[it] >= PEAK_RATIO * best }
            ?: return null
        val denominator = c[lag - 1] - 2 * c[lag] + c[lag + 1]
        val shift = if (denominator != 0.0) 0.5 * (c[lag - 1] - c[lag + 1]) / denominator else 0.0
        return (sampleRate / (lag + shift)).toFloat()
    }

    /** Autocorrelation for lags 0 until x.size, computed via a zero-padded FFT. */
    private fun autocorrelation(x: DoubleArray): DoubleArray {
        var size = 1
        while (size < 2 * x.size) size *= 2
        val re = DoubleArray(size).also { x.copyInto(it) }
        val im = DoubleArray(size)
        fft(re, im, false)
        for (i in 0 until size) {
            re[i] = re[i] * re[i] + im[i] * im[i]
            im[i] = 0.0
        }
        fft(re, im, true)
        return DoubleArray(x.size) { re[it] / size }
    }

    /** In-place radix-2 FFT; the size must be a power of two. The inverse is not scaled. */
    private fun fft(re: DoubleArray, im: DoubleArray, inverse: Boolean) {
        val n = re.size
        var j = 0
        for (i in 1 until n) {
            var bit = n shr 1
            while (j and bit != 0) {
                j = j xor bit
                bit = bit shr 1
            }
            j = j or bit
            if (i < j) {
                re[i] = re[j].also { re[j] = re[i] }
                im[i] = im[j].also { im[j] = im[i] }
            }
        }
        var len = 2
        while (len <= n) {
            val angle = (if (inverse) 2 else -2) * PI / len
            for (start in 0 until n step len) {
                for (k in 0 until len / 2) {
                    val wr = cos(angle * k)
                    val wi = sin(angle * k)
                    val a = start + k
                    val b = a + len / 2
                    val tr = re[b] * wr - im[b] * wi
                    val ti = re[b] * wi + im[b] * wr
                    re[b] = re[a] - tr
                    im[b] = im[a] - ti
                    re[a] += tr
                    im[a] += ti
                }
            }
            len *= 2
        }
    }

    private companion object {
        const val SILENCE_ENERGY = 1e-8
        const val MIN_CORRELATION = 0.5
        const val PEAK_RATIO = 0.9
    }
}
