/*
 * Where the reference note dialog's "detect frequency" takes its frequencies from: the microphone
 * in the app, a made-up source in the preview.
 */
package de.valnevel.tuner.ui.preferences

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

interface ReferenceNoteDialogFrequencyDetector {
    /** The detected frequencies, until the collector stops. */
    fun frequencies(): Flow<Float>
}

/** Slowly rising frequencies around 440 Hz, for the preview. */
class TestReferenceNoteDialogFrequencyDetector : ReferenceNoteDialogFrequencyDetector {
    override fun frequencies() = flow {
        var frequency = 438f
        while (true) {
            emit(frequency)
            frequency += 0.1f
            delay(200)
        }
    }
}
