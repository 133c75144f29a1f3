/*
 * A stretch tuning: a name, a description and a list of unstretched frequencies paired by index
 * with the stretch (in cents) that is applied at that frequency. Equality compares the array
 * contents, not the array instances.
 */
package de.valnevel.tuner.stretchtuning

import de.valnevel.tuner.misc.GetText
import kotlinx.serialization.Serializable

@Serializable
data class StretchTuning(
    val name: GetText,
    val description: GetText,
    val unstretchedFrequencies: DoubleArray,
    val stretchInCents: DoubleArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StretchTuning) return false
        return name == other.name && description == other.description &&
                unstretchedFrequencies.contentEquals(other.unstretchedFrequencies) &&
                stretchInCents.contentEquals(other.stretchInCents)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + unstretchedFrequencies.contentHashCode()
        result = 31 * result + stretchInCents.contentHashCode()
        return result
    }
}
