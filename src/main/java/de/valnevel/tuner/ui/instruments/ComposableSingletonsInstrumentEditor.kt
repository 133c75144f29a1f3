/*
 * Provides reusable composable lambdas for the instrument editor: icons drawing the close drawable
 * with a "close" or "clear" description, text labels read from string resources, and two previews.
 * Each preview remembers one InstrumentEditorDataTest instance, starts an effect on it, and
 * renders the portrait or landscape editor with that data and its musicalScale.
 */
package de.valnevel.tuner.ui.instruments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.valnevel.tuner.R

/**
 * The content description is a fixed literal, so unlike the text labels it is not localized
 * through resources.
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.close_24px), contentDescription = "close")
}

internal val clearIcon1: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.close_24px), contentDescription = "clear")
}

internal val clearIcon2: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.close_24px), contentDescription = "clear")
}

internal val editInstrumentTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.edit_instrument))
}

internal val instrumentNameLabel1: @Composable () -> Unit = {
    Text(stringResource(R.string.instrument_name))
}

internal val instrumentNameLabel2: @Composable () -> Unit = {
    Text(stringResource(R.string.instrument_name))
}

/**
 * The RowScope receiver makes this lambda fit content slots typed as row-scoped, such as Material
 * 3 button content.
 */
internal val saveButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.save))
}

internal val deleteNoteButtonText1: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.delete_note))
}

internal val deleteNoteButtonText2: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.delete_note))
}

internal val addNoteButtonText1: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.add_note))
}

internal val addNoteButtonText2: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.add_note))
}

/**
 * remember keeps one data object across recompositions, so the effect and the editor share it.
 * LaunchedEffect keyed on Unit runs once per entry into composition.
 */
internal val instrumentEditorPortraitPreview: @Composable () -> Unit = {
    val instrumentEditorData = remember { InstrumentEditorDataTest() }
    LaunchedEffect(Unit, remember(instrumentEditorData) { instrumentEditorEffect(instrumentEditorData) })
    InstrumentEditorPortrait(instrumentEditorData, instrumentEditorData.musicalScale)
}

/**
 * Same pattern as the portrait preview, with the landscape effect and layout.
 */
internal val instrumentEditorLandscapePreview: @Composable () -> Unit = {
    val instrumentEditorData = remember { InstrumentEditorDataTest() }
    LaunchedEffect(Unit, remember(instrumentEditorData) { instrumentEditorLandscapeEffect(instrumentEditorData) })
    InstrumentEditorLandscape(instrumentEditorData, instrumentEditorData.musicalScale)
}
