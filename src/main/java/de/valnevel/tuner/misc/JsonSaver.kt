/*
 * Saves a remembered serializable value as JSON, so that it outlives the recreation of the
 * activity (a rotation, say).
 */
package de.valnevel.tuner.misc

import androidx.compose.runtime.saveable.Saver
import kotlinx.serialization.json.Json

inline fun <reified T : Any> jsonSaver() = Saver<T?, String>(
    save = { value -> value?.let { Json.encodeToString(it) } },
    restore = { Json.decodeFromString<T>(it) }
)
