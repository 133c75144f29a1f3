/*
 * Shows a read-only view of one stretch tuning: a top bar with a back button, the tuning's name
 * and description, a graph and a table of its values. StretchTuningInfo creates the graph's view
 * port and the table's scroll state, then hands both to a portrait or landscape layout chosen from
 * the current orientation. Each layout keeps a saved selection index. The table reports taps
 * through onSelectedIndexChanged, which writes that index, and the graph receives the same index
 * as selectedY, so both show the same selection.
 */
package de.valnevel.tuner.ui.stretchtuning

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.valnevel.tuner.R
import de.valnevel.tuner.misc.GetTextFromString
import de.valnevel.tuner.stretchtuning.StretchTuning
import de.valnevel.tuner.ui.plot.GestureBasedViewPort
import de.valnevel.tuner.ui.plot.rememberGestureBasedViewPort
import de.valnevel.tuner.ui.screens.TunerPlotStyle
import de.valnevel.tuner.ui.theme.TunerTheme
import kotlin.math.pow

/**
 * Entry point of the screen; all styling comes from tunerPlotStyle, and the back button only calls
 * onNavigateUpClicked.
 */
@Composable
fun StretchTuningInfo(
    stretchTuning: StretchTuning,
    modifier: Modifier = Modifier,
    onNavigateUpClicked: () -> Unit = {},
    tunerPlotStyle: TunerPlotStyle = TunerPlotStyle.create()
) {
    // Only ORIENTATION_LANDSCAPE selects the landscape layout; portrait and any other orientation
    // value fall through to the portrait layout.
    val configuration = LocalConfiguration.current
    // Created before the orientation branch, so these objects belong to this call rather than to
    // either layout, and the same instances reach whichever layout is shown.
    val gestureBasedViewPort = rememberGestureBasedViewPort()
    val lazyListState = rememberLazyListState()
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        StretchTuningInfoLandscape(
            stretchTuning = stretchTuning,
            modifier = modifier,
            onNavigateUpClicked = onNavigateUpClicked,
            gestureBasedViewPort = gestureBasedViewPort,
            lazyListState = lazyListState,
            tunerPlotStyle = tunerPlotStyle
        )
    else
        StretchTuningInfoPortrait(
            stretchTuning = stretchTuning,
            modifier = modifier,
            onNavigateUpClicked = onNavigateUpClicked,
            gestureBasedViewPort = gestureBasedViewPort,
            lazyListState = lazyListState,
            tunerPlotStyle = tunerPlotStyle
        )
}

/**
 * Stacks the texts, graph and table vertically; the height left after the texts is split by weight
 * 0.7 to 1, so the graph gets about 0.7/1.7 ≈ 41% and the table about 59%.
 */
@Composable
private fun StretchTuningInfoPortrait(
    stretchTuning: StretchTuning,
    modifier: Modifier,
    onNavigateUpClicked: () -> Unit,
    gestureBasedViewPort: GestureBasedViewPort,
    lazyListState: LazyListState,
    tunerPlotStyle: TunerPlotStyle
) {
    // Saved with rememberSaveable so the index survives state saving; it starts at Int.MAX_VALUE
    // and is passed unchanged to graph and table until the table reports a selection.
    val selectedTuning = rememberSaveable { mutableIntStateOf(Int.MAX_VALUE) }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = { onNavigateUpClicked() }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(id = R.string.go_back)
                        )
                    }
                },
            )
        }
    ) { contentPadding ->
        val layoutDirection = LocalLayoutDirection.current
        // consumeWindowInsets marks the scaffold padding as used so inset-aware children do not
        // add it again; top padding clears the app bar and start/end add the plot margin to the
        // insets, while bottom padding is left out here and handed to the table instead.
        val plotAreaModifier = modifier
            .consumeWindowInsets(contentPadding)
            .padding(
                top = contentPadding.calculateTopPadding(),
                start = tunerPlotStyle.margin + contentPadding.calculateStartPadding(layoutDirection),
                end = tunerPlotStyle.margin + contentPadding.calculateEndPadding(layoutDirection)
            )
        // Children start at the top and are centred horizontally; the texts fill the width
        // themselves, so centring matters mainly for narrower children.
        Column(
            modifier = plotAreaModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val resources = LocalResources.current
            // Name and description are GetText values resolved against the current resources,
            // so both literal strings and resource-backed strings display the same way.
            Text(
                text = stretchTuning.name.value(resources),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = stretchTuning.description.value(resources),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, bottom = tunerPlotStyle.margin)
            )
            // The weight only splits the height that remains after both texts have been measured.
            StretchTuningGraph(
                stretchTuning = stretchTuning,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.7f),
                gestureBasedViewPort = gestureBasedViewPort,
                selectedY = selectedTuning.intValue,
                graphLineWidth = tunerPlotStyle.plotLineWidth,
                graphLineColor = tunerPlotStyle.plotLineColor,
                tickLineWidth = tunerPlotStyle.tickLineWidth,
                tickLineColor = tunerPlotStyle.tickLineColor,
                tickTextStyle = tunerPlotStyle.tickFontStyle,
                windowLineColor = if (gestureBasedViewPort.isActive)
                    tunerPlotStyle.plotWindowOutlineDuringGesture
                else
                    tunerPlotStyle.plotWindowOutline
            )
            // The bottom content padding is the scaffold's bottom inset plus 76.dp, so the last
            // rows can scroll clear of the inset with extra space below; isEditable = false keeps
            // the table read-only.
            StretchTuningTable(
                stretchTuning = stretchTuning,
                selectedIndex = selectedTuning.intValue,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(
                    bottom = contentPadding.calculateBottomPadding() + 76.dp),
                onSelectedIndexChanged = {
                    selectedTuning.intValue = it
                },
                lazyListState = lazyListState,
                isEditable = false
            )
        }
    }
}

/**
 * Puts name and description side by side in one row, then places graph and table next to each
 * other, each with weight 1f, so each takes half of the width.
 */
@Composable
private fun StretchTuningInfoLandscape(
    stretchTuning: StretchTuning,
    modifier: Modifier,
    onNavigateUpClicked: () -> Unit,
    gestureBasedViewPort: GestureBasedViewPort,
    lazyListState: LazyListState,
    tunerPlotStyle: TunerPlotStyle
) {
    // Declared separately from the portrait layout's index; each layout keeps its own saved
    // selection.
    val selectedTuning = rememberSaveable { mutableIntStateOf(Int.MAX_VALUE) }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onNavigateUpClicked) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(id = R.string.go_back)
                        )
                    }
                }
            )
        }
    ) { contentPadding ->
        val layoutDirection = LocalLayoutDirection.current
        // Shadows the modifier parameter with the inset-padded version; the top, start and end
        // padding follow the same rule as in portrait.
        val modifier = modifier
            .consumeWindowInsets(contentPadding)
            .padding(
                top = contentPadding.calculateTopPadding(),
                start = tunerPlotStyle.margin + contentPadding.calculateStartPadding(layoutDirection),
                end = tunerPlotStyle.margin + contentPadding.calculateEndPadding(layoutDirection)
            )
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Bottom alignment lines the smaller description text up with the lower edge of the
            // larger title; the title's 20.dp end padding separates the two.
            Row(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                val resources = LocalResources.current
                Text(
                    text = stretchTuning.name.value(resources),
                    modifier = Modifier.padding(start = 8.dp, end = 20.dp),
                    style = MaterialTheme.typography.titleLarge
                )
                Text(
                    text = stretchTuning.description.value(resources)
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The graph does not scroll, so the bottom inset is added to its own bottom
                // padding; the end padding of half a margin leaves a gap before the table.
                StretchTuningGraph(
                    stretchTuning = stretchTuning,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(
                            top = tunerPlotStyle.margin,
                            end = tunerPlotStyle.margin / 2f,
                            bottom = tunerPlotStyle.margin + contentPadding.calculateBottomPadding()
                        ),
                    gestureBasedViewPort = gestureBasedViewPort,
                    selectedY = selectedTuning.intValue,
                    graphLineWidth = tunerPlotStyle.plotLineWidth,
                    graphLineColor = tunerPlotStyle.plotLineColor,
                    tickLineWidth = tunerPlotStyle.tickLineWidth,
                    tickLineColor = tunerPlotStyle.tickLineColor,
                    tickTextStyle = tunerPlotStyle.tickFontStyle,
                    windowLineColor = if (gestureBasedViewPort.isActive)
                        tunerPlotStyle.plotWindowOutlineDuringGesture
                    else
                        tunerPlotStyle.plotWindowOutline
                )
                // Unlike the graph, the table gets the bottom inset as content padding, so its
                // rows can scroll beneath the inset, plus 76.dp of extra space.
                StretchTuningTable(
                    stretchTuning = stretchTuning,
                    selectedIndex = selectedTuning.intValue,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentPadding = PaddingValues(
                        bottom = contentPadding.calculateBottomPadding() + 76.dp),
                    onSelectedIndexChanged = {
                        selectedTuning.intValue = it
                    },
                    lazyListState = lazyListState,
                    isEditable = false
                )
            }
        }
    }
}

/**
 * Renders the screen with a sample tuning of 19 entries, keys 0 to 18 (C4 to F#5), whose values rise from 0 to
 * 1.84; the layout follows the orientation of the preview configuration.
 */
@Composable
@Preview(showBackground = true)
fun StretchTuningInfoPreview() {
    TunerTheme {
        // Keys are semitones from C4 (key 9 is A4 at 440 Hz), values are stretches in cents.
        val values = mapOf(
                0 to 0f,
                1 to 0.09f,
                2 to 0.18f,
                3 to 0.3f,
                4 to 0.41f,
                5 to 0.57f,
                6 to 0.63f,
                7 to 0.71f,
                8 to 0.84f,
                9 to 0.9f,
                10 to 1.02f,
                11 to 1.11f,
                12 to 1.2f,
                13 to 1.29f,
                14 to 1.38f,
                15 to 1.47f,
                16 to 1.62f,
                17 to 1.71f,
                18 to 1.84f
        )
        val facts = StretchTuning(
            name = GetTextFromString("Facts"),
            description = GetTextFromString("All tunings are shown in the 12 tone equal temperaments mode."),
            unstretchedFrequencies = values.keys.map { 440.0 * 2.0.pow((it - 9) / 12.0) }.toDoubleArray(),
            stretchInCents = values.values.map { it.toDouble() }.toDoubleArray()
        )
        StretchTuningInfo(
            stretchTuning = facts
        )
    }
}
