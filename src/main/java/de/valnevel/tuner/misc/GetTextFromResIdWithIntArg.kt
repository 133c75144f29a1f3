/*
 * Text stored as a resource id plus one integer format argument; without Resources it gives back
 * an empty string.
 */
package de.valnevel.tuner.misc

import android.content.res.Resources
import kotlinx.serialization.Serializable

@Serializable
data class GetTextFromResIdWithIntArg(val id: Int, val arg: Int) : GetText {
    override fun value(resources: Resources?) = resources?.getString(id, arg) ?: ""
}
