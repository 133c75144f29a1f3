/*
 * Holds Compose content lambdas as top-level values, so each lambda is created once and can be
 * handed to dialog slots instead of being rebuilt inline.
 */
package de.valnevel.tuner.ui.preferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import de.valnevel.tuner.R
import de.valnevel.tuner.notedetection.WindowingFunction

/**
 * The RowScope receiver matches the content slot type of Material3 buttons.
 */
internal val doneButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.done))
}

internal val abortButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.abort))
}

/**
 * A null contentDescription makes accessibility services treat the icon as decorative.
 */
internal val windowingFunctionIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_window_function),
        contentDescription = null
    )
}

internal val windowingFunctionTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.windowing_function))
}

/**
 * Shows the dialog preselected with Hann, using an empty second callback argument.
 */
internal val windowingFunctionDialogPreview: @Composable () -> Unit = {
    WindowingFunctionDialog(WindowingFunction.Hann, {})
}
