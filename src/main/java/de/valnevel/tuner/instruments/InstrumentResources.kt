/*
 * The instruments the app offers: predefined ones and the user's own, kept in the app's shared
 * preferences together with the current instrument. Also reads and writes instrument files.
 */
package de.valnevel.tuner.instruments

import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import de.valnevel.tuner.InstrumentType
import de.valnevel.tuner.R
import de.valnevel.tuner.misc.FileCheck
import de.valnevel.tuner.misc.GetTextFromResId
import de.valnevel.tuner.notenames.BaseNote
import de.valnevel.tuner.notenames.MusicalNote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance for the whole app, so every screen collects the same instrument flows.
 */
@Singleton
class InstrumentResources @Inject constructor(
    @ApplicationContext context: Context,
    val applicationScope: CoroutineScope
) {
    /**
     * A preferences file of its own, separate from the one PreferenceResources uses.
     */
    private val store = context.getSharedPreferences("instruments", Context.MODE_PRIVATE)

    /**
     * Built once; index 0 is chromatic, the fallback for the current instrument. Predefined ids
     * run from -1 to -5, while newStableId starts at 1 when there are no custom instruments.
     */
    val predefinedInstruments = predefinedInstruments()

    /**
     * Loaded once at construction; when nothing is stored yet, the list starts empty.
     */
    private val _customInstruments = MutableStateFlow(
        store.getString(CUSTOM_INSTRUMENTS, null)
            ?.let { Json.decodeFromString<List<Instrument>>(it) } ?: listOf()
    )
    val customInstruments: StateFlow<List<Instrument>> = _customInstruments.asStateFlow()

    /**
     * When nothing is stored yet, the chromatic instrument is the current one.
     */
    private val _currentInstrument = MutableStateFlow(
        store.getString(CURRENT_INSTRUMENT, null)
            ?.let { Json.decodeFromString<Instrument>(it) } ?: predefinedInstruments[0]
    )
    val currentInstrument: StateFlow<Instrument> = _currentInstrument.asStateFlow()

    /**
     * The flow is updated first, so collectors see the change at once; apply() writes to disk in
     * the background.
     */
    fun setCurrentInstrument(instrument: Instrument) {
        _currentInstrument.value = instrument
        store.edit().putString(CURRENT_INSTRUMENT, Json.encodeToString(instrument)).apply()
    }

    /** Adds the instrument, or replaces the one with the same stable id. */
    fun addNewOrReplaceInstrument(instrument: Instrument) {
        val old = _customInstruments.value
        // indexOfFirst gives -1 when no custom instrument has the id, and the instrument is then
        // appended. A match at index 2 is replaced in a copy, keeping its position.
        val index = old.indexOfFirst { it.stableId == instrument.stableId }
        saveCustomInstruments(
            if (index < 0) old + instrument
            else old.toMutableList().also { it[index] = instrument }
        )
        // When the current instrument was edited, the current flow gets the new version, so the
        // tuner uses the changed strings.
        if (_currentInstrument.value.stableId == instrument.stableId)
            setCurrentInstrument(instrument)
    }

    /** Deletes custom instruments; if the current one is among them, chromatic becomes current. */
    fun deleteInstruments(stableIds: Set<Long>) {
        // Ids that match no custom instrument are ignored.
        saveCustomInstruments(_customInstruments.value.filter { it.stableId !in stableIds })
        if (_currentInstrument.value.stableId in stableIds)
            setCurrentInstrument(predefinedInstruments[0])
    }

    /** A stable id that no custom instrument uses yet. */
    fun newStableId() = (_customInstruments.value.maxOfOrNull { it.stableId } ?: 0L) + 1

    /**
     * Every change to the custom list goes through here, so the flow and the stored JSON stay the
     * same.
     */
    private fun saveCustomInstruments(instruments: List<Instrument>) {
        _customInstruments.value = instruments
        store.edit().putString(CUSTOM_INSTRUMENTS, Json.encodeToString(instruments)).apply()
    }

    companion object {
        private const val CUSTOM_INSTRUMENTS = "custom instruments"
        private const val CURRENT_INSTRUMENT = "current instrument"

        /**
         * Produces the JSON list format that parseInstruments reads back.
         */
        fun writeInstruments(instruments: List<Instrument>) = Json.encodeToString(instruments)

        fun parseInstruments(text: String): Pair<FileCheck, List<Instrument>> {
            // A blank text counts as Empty rather than Invalid, so an empty file can be reported
            // separately from a malformed one.
            if (text.isBlank())
                return FileCheck.Empty to listOf()
            return try {
                FileCheck.Ok to Json.decodeFromString<List<Instrument>>(text)
            } catch (e: IllegalArgumentException) {
                FileCheck.Invalid to listOf()
            }
        }

        fun readInstrumentsFromUri(context: Context, uri: Uri): Pair<FileCheck, List<Instrument>> {
            // When no stream can be opened, the text is empty, so parseInstruments reports Empty.
            val text = context.contentResolver.openInputStream(uri)
                ?.use { it.reader().readText() } ?: ""
            return parseInstruments(text)
        }

        fun writeInstrumentsToUri(context: Context, uri: Uri, instruments: List<Instrument>) {
            // Mode "wt" truncates the file, so a shorter export leaves none of the old content
            // behind. When no stream opens, nothing is written.
            context.contentResolver.openOutputStream(uri, "wt")
                ?.use { it.writer().use { w -> w.write(writeInstruments(instruments)) } }
        }
    }
}

/**
 * Each name is one base letter followed by the octave: "E2" gives base E in octave 2, "G4" gives
 * base G in octave 4.
 */
private fun notes(vararg names: String) = names.map {
    MusicalNote(BaseNote.valueOf(it.substring(0, 1)), octave = it.substring(1).toInt())
}

/** Chromatic first: it is the default current instrument. */
private fun predefinedInstruments() = listOf(
    Instrument(GetTextFromResId(R.string.chromatic), InstrumentType.Piano, listOf(), -1),
    Instrument(GetTextFromResId(R.string.guitar_eadgbe), InstrumentType.Guitar,
        notes("E2", "A2", "D3", "G3", "B3", "E4"), -2),
    Instrument(GetTextFromResId(R.string.bass_eadg), InstrumentType.Bass,
        notes("E1", "A1", "D2", "G2"), -3),
    Instrument(GetTextFromResId(R.string.ukulele_gcea), InstrumentType.Ukulele,
        notes("G4", "C4", "E4", "A4"), -4),
    Instrument(GetTextFromResId(R.string.violin_gdae), InstrumentType.Violin,
        notes("G3", "D4", "A4", "E5"), -5)
)
