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
    private var lambda731649873: @Composable (() -> Unit)? = null
    /**
     * The elvis operator builds the lambda only on a cache miss, and also writes it back to the
     * field, so repeated calls return the identical instance rather than a new object on every
     * recomposition.
     */
    fun `getLambda$731649873$app`()= lambda731649873
        ?: (composableLambdaInstance(731649873, false) @Composable {
            Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_frequency_a), contentDescription = null)
        } as (@Composable () -> Unit)).also { lambda731649873 = it }

    private var lambda508205571: @Composable (() -> Unit)? = null
    fun `getLambda$_508205571$app`()= lambda508205571
        ?: (composableLambdaInstance(-508205571, false) @Composable {
            Text(stringResource(id = R.string.frequency))
        } as (@Composable () -> Unit)).also { lambda508205571 = it }

    private var lambda1369666767: @Composable (() -> Unit)? = null
    fun `getLambda$1369666767$app`()= lambda1369666767
        ?: (composableLambdaInstance(1369666767, false) @Composable {
            Text(stringResource(id = R.string.hertz_str, ""))
        } as (@Composable () -> Unit)).also { lambda1369666767 = it }

    private var lambda1971543125: @Composable (() -> Unit)? = null
    fun `getLambda$1971543125$app`()= lambda1971543125
        ?: (composableLambdaInstance(1971543125, false) @Composable {
            Text(stringResource(id = R.string.input_is_no_number))
        } as (@Composable () -> Unit)).also { lambda1971543125 = it }

    private var lambda1920199156: @Composable (() -> Unit)? = null
    fun `getLambda$_1920199156$app`()= lambda1920199156
        ?: (composableLambdaInstance(-1920199156, false) @Composable {
            Text(stringResource(id = R.string.value_must_be_larger_zero))
        } as (@Composable () -> Unit)).also { lambda1920199156 = it }

    private var lambda128460897: @Composable (() -> Unit)? = null
    fun `getLambda$128460897$app`()= lambda128460897
        ?: (composableLambdaInstance(128460897, false) @Composable {
            // Unlike the other icon, this one has a fixed English content description instead of
            // one read from string resources.
            Icon(painter = painterResource(id = R.drawable.close_24px), contentDescription = "stop frequency detection")
        } as (@Composable () -> Unit)).also { lambda128460897 = it }

    private var lambda1444266448: @Composable (() -> Unit)? = null
    fun `getLambda$_1444266448$app`() = lambda1444266448
        ?: (composableLambdaInstance(-1444266448, false) @Composable {
            Text(stringResource(id = R.string.reference_frequency))
        } as (@Composable () -> Unit)).also { lambda1444266448 = it }

    /**
     * The RowScope receiver lets this content be placed where a Row slot is expected, and it
     * cannot be called outside a RowScope. These are not wrapped with composableLambdaInstance:
     * the wrapper would call the compiler's own composable lambda as a three-argument function,
     * a cast that fails because that lambda reports two arguments.
     */
    private var lambda648155609: (@Composable RowScope.() -> Unit)? = null
    fun `getLambda$_648155609$app`() = lambda648155609
        ?: (@Composable fun RowScope.() {
            Text(stringResource(id = R.string.set_default))
        }).also { lambda648155609 = it }

    private var lambda1987741832: (@Composable RowScope.() -> Unit)? = null
    fun `getLambda$1987741832$app`() = lambda1987741832
        ?: (@Composable fun RowScope.() {
            Text(stringResource(id = R.string.detect_frequency))
        }).also { lambda1987741832 = it }

    private var lambda706803797: (@Composable RowScope.() -> Unit)? = null
    fun `getLambda$706803797$app`() = lambda706803797
        ?: (@Composable fun RowScope.() {
            Text(stringResource(id = R.string.abort))
        }).also { lambda706803797 = it }

    private var lambda763669143: (@Composable RowScope.() -> Unit)? = null
    fun `getLambda$763669143$app`() = lambda763669143
        ?: (@Composable fun RowScope.() {
            Text(stringResource(id = R.string.done))
        }).also { lambda763669143 = it }

    private var lambda1392066740: (@Composable () -> Unit)? = null
    fun `getLambda$1392066740$app`() = lambda1392066740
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
        } as (@Composable () -> Unit)).also { lambda1392066740 = it }
}
