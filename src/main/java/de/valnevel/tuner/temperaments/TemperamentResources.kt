/*
 * The temperaments the app offers: the predefined ones and the user's own, and the user's stretch
 * tunings, all kept in the app's shared preferences.
 */
package de.valnevel.tuner.temperaments

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import de.valnevel.tuner.stretchtuning.StretchTuning
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TemperamentResources @Inject constructor(
    @ApplicationContext context: Context,
    val applicationScope: CoroutineScope
) {
    private val store = context.getSharedPreferences("temperaments", Context.MODE_PRIVATE)

    val predefinedTemperaments = predefinedTemperaments()

    private val _customTemperaments = MutableStateFlow(
        store.getString(CUSTOM_TEMPERAMENTS, null)
            ?.let { Json.decodeFromString<List<Temperament3Custom>>(it) } ?: listOf()
    )
    val customTemperaments: StateFlow<List<Temperament3Custom>> = _customTemperaments.asStateFlow()

    /** Adds the temperament, or replaces the one with the same stable id. */
    fun addNewOrReplaceTemperament(temperament: Temperament3Custom) {
        val old = _customTemperaments.value
        val index = old.indexOfFirst { it.stableId == temperament.stableId }
        saveCustomTemperaments(
            if (index < 0) old + temperament
            else old.toMutableList().also { it[index] = temperament }
        )
    }

    fun deleteTemperaments(stableIds: Set<Long>) =
        saveCustomTemperaments(_customTemperaments.value.filter { it.stableId !in stableIds })

    /** A stable id that no temperament uses yet. */
    fun newStableId() = (_customTemperaments.value.maxOfOrNull { it.stableId } ?: 0L) + 1

    private fun saveCustomTemperaments(temperaments: List<Temperament3Custom>) {
        _customTemperaments.value = temperaments
        store.edit().putString(CUSTOM_TEMPERAMENTS, Json.encodeToString(temperaments)).apply()
    }

    private val _stretchTunings = MutableStateFlow(
        store.getString(STRETCH_TUNINGS, null)?.let { Json.decodeFromString<List<StretchTuning>>(it) } ?: listOf()
    )
    val stretchTunings: StateFlow<List<StretchTuning>> = _stretchTunings.asStateFlow()

    /** Replaces the old stretch tuning with the new one, or adds the new one if old is not stored. */
    fun addNewOrReplaceStretchTuning(old: StretchTuning?, new: StretchTuning) {
        val index = _stretchTunings.value.indexOf(old)
        saveStretchTunings(
            if (index < 0) _stretchTunings.value + new
            else _stretchTunings.value.toMutableList().also { it[index] = new }
        )
    }

    fun deleteStretchTuning(stretchTuning: StretchTuning) =
        saveStretchTunings(_stretchTunings.value - stretchTuning)

    private fun saveStretchTunings(stretchTunings: List<StretchTuning>) {
        _stretchTunings.value = stretchTunings
        store.edit().putString(STRETCH_TUNINGS, Json.encodeToString(stretchTunings)).apply()
    }

    private companion object {
        const val CUSTOM_TEMPERAMENTS = "custom temperaments"
        const val STRETCH_TUNINGS = "stretch tunings"
    }
}
