/*
 * An instrument: its name, the icon type, the notes of its strings and a stable id. An instrument
 * without strings is chromatic, it offers every note of the scale.
 */
package de.valnevel.tuner.instruments

import de.valnevel.tuner.InstrumentType
import de.valnevel.tuner.misc.GetText
import kotlinx.serialization.Serializable
import de.valnevel.tuner.notenames.MusicalNote

@Serializable
data class Instrument(
    val name: GetText,
    val iconResource: InstrumentType,
    val strings: List<MusicalNote>,
    val stableId: Long
)
