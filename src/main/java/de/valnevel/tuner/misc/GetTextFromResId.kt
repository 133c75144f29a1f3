/*
 * Text stored as a string resource id; without Resources it gives back an empty string.
 */
package de.valnevel.tuner.misc

import android.content.res.Resources
import kotlinx.serialization.Serializable

@Serializable
data class GetTextFromResId(val id: Int) : GetText {
    override fun value(resources: Resources?) = resources?.getString(id) ?: ""
}
