/*
 * Provides a fixed set of composable UI pieces (icons, labels, error texts, button contents and a
 * complete reference note dialog) that are each built once and then reused. Every getter checks
 * its private nullable field, and only when it is null builds its block (the plain lambdas
 * wrapped with composableLambdaInstance under a constant key), stores the result and returns it.
 * No call order is needed, because a getter's first call fills its field and later calls return
 * that same object. The plain lambdas take no receiver, while the RowScope lambdas must be called
 * inside a Row, for example as button content.
 */
package de.valnevel.tuner.ui.preferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import de.valnevel.tuner.R
import de.valnevel.tuner.musicalscale.MusicalScale2
import de.valnevel.tuner.ui.notes.NotePrintOptions2

/**
 * The backticked name contains a dollar sign, which breaks the usual class naming rule, so that
 * lint warning is turned off.
 */
@Suppress("ClassName")
object `ComposableSingletons$ReferenceNoteDialogKt` {
    /**
     * Null until the matching getter runs for the first time, and it then holds the cached lambda
     * for every later call.
     */
    private var referenceNoteIcon: @Composable (() -> Unit)? = null
    /**
     * The elvis operator builds the lambda only on a cache miss, and also writes it back to the
     * field, so repeated calls return the identical instance rather than a new object on every
     * recomposition.
     */
    fun getReferenceNoteIcon()= referenceNoteIcon
        ?: (composableLambdaInstance(731649873, false) @Composable {
            Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_frequency_a), contentDescription = null)
        } as (@Composable () -> Unit)).also { referenceNoteIcon = it }

    private var frequencyLabel: @Composable (() -> Unit)? = null
    fun getFrequencyLabel()= frequencyLabel
        ?: (composableLambdaInstance(-508205571, false) @Composable {
            Text(stringResource(id = R.string.frequency))
        } as (@Composable () -> Unit)).also { frequencyLabel = it }

    private var hertzSuffix: @Composable (() -> Unit)? = null
    fun getHertzSuffix()= hertzSuffix
        ?: (composableLambdaInstance(1369666767, false) @Composable {
            Text(stringResource(id = R.string.hertz_str, ""))
        } as (@Composable () -> Unit)).also { hertzSuffix = it }

    private var noNumberError: @Composable (() -> Unit)? = null
    fun getNoNumberError()= noNumberError
        ?: (composableLambdaInstance(1971543125, false) @Composable {
            Text(stringResource(id = R.string.input_is_no_number))
        } as (@Composable () -> Unit)).also { noNumberError = it }

    private var notLargerZeroError: @Composable (() -> Unit)? = null
    fun getNotLargerZeroError()= notLargerZeroError
        ?: (composableLambdaInstance(-1920199156, false) @Composable {
            Text(stringResource(id = R.string.value_must_be_larger_zero))
        } as (@Composable () -> Unit)).also { notLargerZeroError = it }

    private var stopDetectionIcon: @Composable (() -> Unit)? = null
    fun getStopDetectionIcon()= stopDetectionIcon
        ?: (composableLambdaInstance(128460897, false) @Composable {
            // Unlike the other icon, this one has a fixed English content description instead of
            // one read from string resources.
            Icon(painter = painterResource(id = R.drawable.close_24px), contentDescription = "stop frequency detection")
        } as (@Composable () -> Unit)).also { stopDetectionIcon = it }

    private var referenceFrequencyTitle: @Composable (() -> Unit)? = null
    fun getReferenceFrequencyTitle() = referenceFrequencyTitle
        ?: (composableLambdaInstance(-1444266448, false) @Composable {
            Text(stringResource(id = R.string.reference_frequency))
        } as (@Composable () -> Unit)).also { referenceFrequencyTitle = it }

    /**
     * The RowScope receiver lets this content be placed where a Row slot is expected, and it
     * cannot be called outside a RowScope. These are not wrapped with composableLambdaInstance:
     * the wrapper would call the compiler's own composable lambda as a three-argument function,
     * a cast that fails because that lambda reports two arguments.
     */
    private var setDefaultButtonText: (@Composable RowScope.() -> Unit)? = null
    fun getSetDefaultButtonText() = setDefaultButtonText
        ?: (@Composable fun RowScope.() {
            Text(stringResource(id = R.string.set_default))
        }).also { setDefaultButtonText = it }

    private var detectFrequencyButtonText: (@Composable RowScope.() -> Unit)? = null
    fun getDetectFrequencyButtonText() = detectFrequencyButtonText
        ?: (@Composable fun RowScope.() {
            Text(stringResource(id = R.string.detect_frequency))
        }).also { detectFrequencyButtonText = it }

    private var abortButtonText: (@Composable RowScope.() -> Unit)? = null
    fun getAbortButtonText() = abortButtonText
        ?: (@Composable fun RowScope.() {
            Text(stringResource(id = R.string.abort))
        }).also { abortButtonText = it }

    private var doneButtonText: (@Composable RowScope.() -> Unit)? = null
    fun getDoneButtonText() = doneButtonText
        ?: (@Composable fun RowScope.() {
            Text(stringResource(id = R.string.done))
        }).also { doneButtonText = it }

    private var referenceNoteDialogPreview: (@Composable () -> Unit)? = null
    fun getReferenceNoteDialogPreview() = referenceNoteDialogPreview
        ?: (composableLambdaInstance(1392066740, false) @Composable {
            // remember keeps the same scale and print options across recompositions of this block.
            val musicalScale = remember { MusicalScale2.createTestEdo12() }
            val props = remember { NotePrintOptions2() }
            // This detector is not wrapped in remember, so each recomposition creates a new
            // instance.
            val frequencyDetector = TestReferenceNoteDialogFrequencyDetector()
            // The scale callback does nothing here, so a scale change chosen in the dialog is
            // never stored.
            ReferenceNoteDialog(
                musicalScale = musicalScale,
                onNewMusicalScale = { },
                notePrintOptions = props,
                referenceNoteDialogFrequencyDetector = frequencyDetector
            )
        } as (@Composable () -> Unit)).also { referenceNoteDialogPreview = it }
}
