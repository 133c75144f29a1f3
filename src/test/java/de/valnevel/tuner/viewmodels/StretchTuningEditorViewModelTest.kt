package de.valnevel.tuner.viewmodels

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import de.valnevel.tuner.misc.GetTextFromString
import de.valnevel.tuner.stretchtuning.StretchTuning
import de.valnevel.tuner.temperaments.TemperamentResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Changing and deleting lines, which the editor's line menus call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StretchTuningEditorViewModelTest {
    @Test
    fun changedAndDeletedLinesReplaceStoredTuning() {
        val resources = TemperamentResources(ApplicationProvider.getApplicationContext<Context>(), CoroutineScope(Dispatchers.Unconfined))
        val stored = StretchTuning(GetTextFromString("Piano"), GetTextFromString(""), doubleArrayOf(220.0, 440.0), doubleArrayOf(-2.0, 1.5))
        // Stores the tuning first, so that the editor's save has an entry to replace.
        resources.addNewOrReplaceStretchTuning(null, stored)
        val editor = StretchTuningEditorViewModel(stored, "", "", resources)
        editor.setLine(1, StretchTuningEditorViewModel.Line("440", "3"))
        editor.deleteLine(0)
        editor.saveStretchTuning()
        val tuning = resources.stretchTunings.value.single()
        // single() also checks that saving replaced the tuning rather than adding a second one.
        assertEquals(listOf(440.0) to listOf(3.0), tuning.unstretchedFrequencies.toList() to tuning.stretchInCents.toList())
    }
}
