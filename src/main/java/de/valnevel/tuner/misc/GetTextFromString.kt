/*
 * Text stored as a plain string and given back unchanged, whether or not Resources are passed.
 */
package de.valnevel.tuner.misc

import android.content.res.Resources
import kotlinx.serialization.Serializable

@Serializable
data class GetTextFromString(val string: String) : GetText {
    override fun value(resources: Resources?) = string
}
