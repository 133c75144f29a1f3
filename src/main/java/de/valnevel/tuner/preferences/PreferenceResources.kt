/*
 * The app settings (musical scale, windowing function), kept as JSON in the app's shared
 * preferences and offered as state flows, together with the note print options.
 */
package de.valnevel.tuner.preferences

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import de.valnevel.tuner.musicalscale.MusicalScale2
import de.valnevel.tuner.notedetection.WindowingFunction
import de.valnevel.tuner.ui.notes.NotePrintOptions2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferenceResources @Inject constructor(
    @ApplicationContext context: Context,
    val applicationScope: CoroutineScope
) {
    /**
     * A preferences file of its own, separate from the instruments file.
     */
    private val store = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    /**
     * Without a stored scale, the default is twelve-note equal temperament with A4 at 440 Hz.
     */
    private val _musicalScale = MutableStateFlow(read(MUSICAL_SCALE) ?: MusicalScale2.createTestEdo12())
    val musicalScale: StateFlow<MusicalScale2> = _musicalScale.asStateFlow()

    /**
     * Never stored and with no writer here, so it always holds the defaults of NotePrintOptions2.
     */
    val notePrintOptions: StateFlow<NotePrintOptions2> = MutableStateFlow(NotePrintOptions2()).asStateFlow()

    /**
     * Without a stored choice, the default is the Hann window.
     */
    private val _windowing = MutableStateFlow(read(WINDOWING) ?: WindowingFunction.Hann)
    val windowing: StateFlow<WindowingFunction> = _windowing.asStateFlow()

    /**
     * Each writer goes through write(), so the flow and the store change together.
     */
    fun writeMusicalScale(musicalScale: MusicalScale2) = write(MUSICAL_SCALE, musicalScale, _musicalScale)
    fun writeWindowing(windowing: WindowingFunction) = write(WINDOWING, windowing, _windowing)

    /**
     * The reified type chooses the serializer; a missing key gives null, and the caller then uses
     * its default.
     */
    private inline fun <reified T> read(key: String): T? =
        store.getString(key, null)?.let { Json.decodeFromString(serializer<T>(), it) }

    /**
     * The flow changes first, so collectors see the new value at once; apply() persists the value
     * in the background.
     */
    private inline fun <reified T> write(key: String, value: T, flow: MutableStateFlow<T>) {
        flow.value = value
        store.edit().putString(key, Json.encodeToString(serializer<T>(), value)).apply()
    }

    private companion object {
        /**
         * These keys name the stored values, so renaming one makes the saved setting unreadable
         * and the default is used instead.
         */
        const val MUSICAL_SCALE = "musical scale"
        const val WINDOWING = "windowing"
    }
}
