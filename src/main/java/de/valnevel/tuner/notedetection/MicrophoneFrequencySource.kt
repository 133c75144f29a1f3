/*
 * Reads the microphone with AudioRecord in a coroutine and emits the frequency detected in each
 * block of samples. Needs the RECORD_AUDIO permission.
 */
package de.valnevel.tuner.notedetection

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MicrophoneFrequencySource(
    private val sampleRate: Int = 44100,
    private val blockSize: Int = 4096
) {
    /** Detected frequencies in Hz, one per block with a pitch; recording stops with collection. */
    @SuppressLint("MissingPermission")
    fun frequencies(windowing: WindowingFunction): Flow<Float> = flow {
        // The platform minimum for mono float PCM at this rate.
        val minBufferSize = AudioRecord.getMinBufferSize(
            sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_FLOAT
        )
        // The buffer holds at least two blocks: 2 × 4096 × 4 = 32768 bytes with the defaults, or
        // the platform minimum when that is larger.
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_FLOAT, maxOf(minBufferSize, 2 * blockSize * Float.SIZE_BYTES)
        )
        // When the recorder could not be set up, the check throws an IllegalStateException into
        // the collector instead of reading.
        check(record.state == AudioRecord.STATE_INITIALIZED) { "AudioRecord not initialized" }
        // One detector serves the whole recording, so its window is computed once, since every
        // block has the same size.
        val detector = FrequencyDetector(sampleRate, windowing)
        val samples = FloatArray(blockSize)
        try {
            record.startRecording()
            while (true) {
                var filled = 0
                // A blocking read can still return fewer samples than asked for, so reads continue
                // at the offset until the whole block is filled.
                while (filled < blockSize) {
                    // Cancellation is checked before each read, so collection ends between reads.
                    currentCoroutineContext().ensureActive()
                    val read = record.read(samples, filled, blockSize - filled, AudioRecord.READ_BLOCKING)
                    // A negative result is an AudioRecord error code.
                    check(read >= 0) { "AudioRecord read failed: $read" }
                    filled += read
                }
                detector.detect(samples)?.let { emit(it) }
            }
        } finally {
            // Runs on cancellation, on a failed check and on any other exception, so the
            // microphone is always stopped and released.
            record.stop()
            record.release()
        }
    }.flowOn(Dispatchers.IO)
}
