/*
 * View model of the instruments screen: the list of predefined and custom instruments, the current
 * one, and choosing, deleting, importing and exporting instruments.
 */
package de.valnevel.tuner.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.valnevel.tuner.instruments.Instrument
import de.valnevel.tuner.instruments.InstrumentResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class InstrumentViewModel @Inject constructor(
    private val instrumentsResources: InstrumentResources,
    private val applicationScope: CoroutineScope
) : ViewModel() {
    val predefinedInstruments = instrumentsResources.predefinedInstruments
    val customInstruments = instrumentsResources.customInstruments
    val currentInstrument = instrumentsResources.currentInstrument

    fun setCurrentInstrument(instrument: Instrument) =
        instrumentsResources.setCurrentInstrument(instrument)

    fun deleteInstrument(instrument: Instrument) =
        instrumentsResources.deleteInstruments(setOf(instrument.stableId))

    fun newStableId() = instrumentsResources.newStableId()

    /** Adds the instruments as new custom instruments, each with a fresh stable id. */
    fun importInstruments(instruments: List<Instrument>) = instruments.forEach {
        instrumentsResources.addNewOrReplaceInstrument(
            it.copy(stableId = instrumentsResources.newStableId())
        )
    }

    /** Writes all custom instruments to the file; done in the application scope to outlive the screen. */
    fun exportInstruments(context: Context, uri: Uri) {
        val instruments = customInstruments.value
        applicationScope.launch(Dispatchers.IO) {
            InstrumentResources.writeInstrumentsToUri(context, uri, instruments)
        }
    }
}
