/*
 * The notes of a twelve-note temperament in circle-of-fifths order (C G D A E B F# C# G# Eb Bb F),
 * the current note highlighted; between neighbours the fifth's modification as an arrow, or, for
 * temperaments without known fifth modifications, the size of the fifth in cents.
 */
package de.valnevel.tuner.ui.notes

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.valnevel.tuner.notenames.MusicalNote
import de.valnevel.tuner.temperaments.Temperament3
import java.util.Locale

/** Note indices (semitones above the root) of a twelve-note octave in circle-of-fifths order. */
val circleOfFifthIndices = List(12) { (7 * it) % 12 }

/** Size in cents of the fifth from circle position [position] to the next, from the cents. */
fun fifthInCents(cents: DoubleArray, position: Int): Double {
    val from = circleOfFifthIndices[position]
    val to = circleOfFifthIndices[(position + 1) % 12]
    val fifth = cents[to] - cents[from]
    return if (fifth < 0) fifth + 1200.0 else fifth
}

/** @param currentNote The highlighted note, the temperament's root note, with which the circle starts. */
@Composable
fun CircleOfFifthTable(
    temperament: Temperament3,
    currentNote: MusicalNote?,
    options: NotePrintOptions2,
    modifier: Modifier = Modifier
) {
    val names = currentNote?.let { temperament.noteNamesFrom(it) } ?: temperament.noteNames()
    val cents = temperament.cents()
    val fifths = temperament.fifths()
    val current = currentNote?.withoutOctave()
    val highlight = MaterialTheme.colorScheme.primary
    val onHighlight = MaterialTheme.colorScheme.onPrimary
    val textColor = MaterialTheme.colorScheme.onSurface
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.Bottom
    ) {
        for (position in 0 until 12) {
            val note = names[circleOfFifthIndices[position]]
            val isCurrent = note.withoutOctave() == current
            Text(
                note.asString(options),
                modifier = Modifier
                    .background(
                        if (isCurrent) highlight else Color.Transparent,
                        RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 4.dp),
                color = if (isCurrent) onHighlight else textColor,
                style = MaterialTheme.typography.titleMedium
            )
            if (position < 11) {
                if (fifths != null)
                    FifthJumpOverArrow(fifths[position])
                else
                    Text(
                        String.format(Locale.US, "%.1f¢", fifthInCents(cents, position)),
                        modifier = Modifier.padding(horizontal = 4.dp),
                        style = MaterialTheme.typography.labelSmall
                    )
            }
        }
    }
}
