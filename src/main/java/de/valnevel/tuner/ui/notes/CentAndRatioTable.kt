/*
 * A horizontally scrollable table of the notes of a temperament: one column per note with its
 * name, its cents above the root note and, where the temperament has them, its ratio.
 */
package de.valnevel.tuner.ui.notes

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.valnevel.tuner.notenames.MusicalNote
import de.valnevel.tuner.temperaments.Temperament3
import java.util.Locale

/**
 * @param noteNames Names of the notes, null for the temperament's own names.
 */
@Composable
fun CentAndRatioTable(
    temperament: Temperament3,
    noteNames: List<MusicalNote>?,
    options: NotePrintOptions2,
    modifier: Modifier = Modifier
) {
    val names = noteNames ?: temperament.noteNames()
    val cents = temperament.cents()
    val ratios = temperament.rationalNumbers()
    val style = MaterialTheme.typography.bodyMedium
    Row(modifier = modifier.horizontalScroll(rememberScrollState())) {
        for (i in 0 until temperament.size) {
            Column(
                modifier = Modifier.padding(horizontal = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(names.getOrNull(i)?.asString(options) ?: "", style = style)
                Text(String.format(Locale.US, "%.1f¢", cents[i]), style = style)
                if (ratios != null)
                    Text(ratios[i].toString(), style = style)
            }
        }
    }
}
