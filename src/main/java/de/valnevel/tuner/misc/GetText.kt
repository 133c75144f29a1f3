/*
 * Serializable text that gives back a String when it is passed Android Resources, which may be
 * null.
 */
package de.valnevel.tuner.misc

import android.content.res.Resources
import kotlinx.serialization.Serializable

@Serializable
sealed interface GetText {
    fun value(resources: Resources?): String
}
