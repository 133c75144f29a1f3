/*
 * Checks InstrumentResources against the Robolectric context in four ways. A second instance must
 * read back the current and custom instruments. Deleting the current custom instrument resets the
 * current instrument. Writing to a file URI and reading it back must give the same list. Parsing
 * must classify empty and malformed text. The scope uses the unconfined dispatcher, so work
 * launched on it starts at once in the calling thread instead of being queued.
 */
package de.valnevel.tuner.instruments

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import de.valnevel.tuner.misc.FileCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InstrumentResourcesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Test
    fun currentInstrumentPersistsAndFallsBackToChromaticWhenDeleted() {
        val resources = InstrumentResources(context, scope)
        val guitar = resources.predefinedInstruments[1]
        // The copy of a predefined instrument gets a new stable id from the resources before it is
        // added and made current.
        val custom = guitar.copy(stableId = resources.newStableId())
        resources.addNewOrReplaceInstrument(custom)
        resources.setCurrentInstrument(custom)
        // A new instance on the same context must find both the custom list and the current
        // choice.
        val reloaded = InstrumentResources(context, scope)
        assertEquals(custom, reloaded.currentInstrument.value)
        assertEquals(listOf(custom), reloaded.customInstruments.value)

        reloaded.deleteInstruments(setOf(custom.stableId))
        assertEquals(listOf<Instrument>(), reloaded.customInstruments.value)
        // Deleting the current instrument's id resets the current instrument to stable id -1.
        assertEquals(-1L, reloaded.currentInstrument.value.stableId)
    }

    @Test
    fun exportThenImportRoundTrip() {
        val instruments = InstrumentResources(context, scope).predefinedInstruments
        val file = File(context.cacheDir, "instruments.json")
        val uri = Uri.fromFile(file)
        InstrumentResources.writeInstrumentsToUri(context, uri, instruments)
        // The read returns a pair, and both the check result and the instrument list must match.
        assertEquals(FileCheck.Ok to instruments, InstrumentResources.readInstrumentsFromUri(context, uri))
    }

    @Test
    fun emptyAndInvalidFiles() {
        // Only the check result is compared. Empty text gives Empty, while text that is not JSON,
        // or JSON objects without the expected fields, give Invalid.
        assertEquals(FileCheck.Empty, InstrumentResources.parseInstruments("").first)
        assertEquals(FileCheck.Invalid, InstrumentResources.parseInstruments("no json").first)
        assertEquals(FileCheck.Invalid, InstrumentResources.parseInstruments("[{\"x\":1}]").first)
    }
}
