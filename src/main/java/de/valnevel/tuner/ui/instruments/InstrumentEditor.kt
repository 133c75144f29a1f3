/*
 * The instrument editor: a top bar with close and save, the name, the icon type and the notes of
 * the strings, laid out for portrait or landscape. InstrumentEditorData is what the editor reads
 * and changes; the view model implements it, InstrumentEditorDataTest keeps it in memory for the
 * previews.
 */
package de.valnevel.tuner.ui.instruments

import android.content.res.Configuration
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import de.valnevel.tuner.InstrumentType
import de.valnevel.tuner.musicalscale.MusicalScale2
import de.valnevel.tuner.notenames.MusicalNote
import de.valnevel.tuner.ui.notes.NotePrintOptions2
import de.valnevel.tuner.ui.notes.asString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The editor only reads these flows and calls these methods; the implementation owns the state,
 * and a change must reach the flows for the screen to redraw.
 */
interface InstrumentEditorData {
    val name: StateFlow<String>
    val icon: StateFlow<InstrumentType>
    val strings: StateFlow<List<MusicalNote>>
    /**
     * Index into strings; it can fall outside the list, for example -1 once the last string is
     * deleted, and the editor then treats no string as selected.
     */
    val selectedStringIndex: StateFlow<Int>
    fun setName(value: String)
    fun setIcon(value: InstrumentType)
    fun selectString(index: Int)
    fun setSelectedNote(note: MusicalNote)
    fun addNote()
    fun deleteNote()
}

/** A guitar on the twelve-tone test scale. */
class InstrumentEditorDataTest : InstrumentEditorData {
    /**
     * Test scale that turns the note indices of the strings into notes and supplies the reference
     * note for new strings.
     */
    val musicalScale = MusicalScale2.createTestEdo12()
    override val name = MutableStateFlow("Guitar")
    override val icon = MutableStateFlow(InstrumentType.Guitar)
    /**
     * Six strings, each built from a note index on the test scale, in increasing index order.
     */
    override val strings = MutableStateFlow(listOf(-29, -24, -19, -14, -10, -5).map { musicalScale.getNote(it) })
    override val selectedStringIndex = MutableStateFlow(0)
    override fun setName(value: String) { name.value = value }
    override fun setIcon(value: InstrumentType) { icon.value = value }
    override fun selectString(index: Int) { selectedStringIndex.value = index }
    /**
     * Copies the list before changing it, so the flow gets a new value and its collectors see the
     * change; the selected index must lie inside the list.
     */
    override fun setSelectedNote(note: MusicalNote) {
        strings.value = strings.value.toMutableList().also { it[selectedStringIndex.value] = note }
    }
    override fun addNote() {
        // Stores a new list with the reference note appended, then selects that new last string.
        strings.value += musicalScale.referenceNote
        selectedStringIndex.value = strings.value.lastIndex
    }
    override fun deleteNote() {
        // Removes only the string at the selected index, then selects the last remaining one; with
        // no string left lastIndex is -1, which disables the step and delete buttons.
        strings.value = strings.value.filterIndexed { i, _ -> i != selectedStringIndex.value }
        selectedStringIndex.value = strings.value.lastIndex
    }
}

/** The previews show the editor with a string in the middle selected. */
fun instrumentEditorEffect(data: InstrumentEditorDataTest): suspend CoroutineScope.() -> Unit = { data.selectString(2) }

/** The landscape preview shows the editor with the highest string selected. */
fun instrumentEditorLandscapeEffect(data: InstrumentEditorDataTest): suspend CoroutineScope.() -> Unit =
    { data.selectString(data.strings.value.lastIndex) }

@Composable
fun InstrumentEditor(
    data: InstrumentEditorData, musicalScale: MusicalScale2, notePrintOptions: NotePrintOptions2,
    onClose: () -> Unit, onSave: () -> Unit, modifier: Modifier = Modifier
) = Column(modifier) {
    // Close and save only call back to the caller; this editor stores nothing itself.
    TopAppBar(
        title = editInstrumentTitle,
        navigationIcon = { IconButton(onClick = onClose, content = closeIcon) },
        actions = { TextButton(onClick = onSave, content = saveButtonText) }
    )
    // Orientation decides the layout: landscape puts name and strings side by side, otherwise they
    // are stacked.
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE)
        InstrumentEditorLandscape(data, musicalScale, notePrintOptions)
    else
        InstrumentEditorPortrait(data, musicalScale, notePrintOptions)
}

@Composable
fun InstrumentEditorPortrait(
    data: InstrumentEditorData, musicalScale: MusicalScale2,
    notePrintOptions: NotePrintOptions2 = NotePrintOptions2(), modifier: Modifier = Modifier
) = Column(modifier) {
    NameAndIcon(data, instrumentNameLabel1, clearIcon1)
    // The weight lets the string part take all the height that the name and icon part leaves.
    Strings(data, musicalScale, notePrintOptions, addNoteButtonText1, deleteNoteButtonText1, Modifier.weight(1f))
}

@Composable
fun InstrumentEditorLandscape(
    data: InstrumentEditorData, musicalScale: MusicalScale2,
    notePrintOptions: NotePrintOptions2 = NotePrintOptions2(), modifier: Modifier = Modifier
) = Row(modifier) {
    // Equal weights split the width in half between name and icon on the left and the strings on
    // the right.
    NameAndIcon(data, instrumentNameLabel2, clearIcon2, Modifier.weight(1f))
    Strings(data, musicalScale, notePrintOptions, addNoteButtonText2, deleteNoteButtonText2, Modifier.weight(1f))
}

@Composable
private fun NameAndIcon(
    data: InstrumentEditorData, label: @Composable () -> Unit, clearIcon: @Composable () -> Unit,
    modifier: Modifier = Modifier
) = Column(modifier) {
    val name by data.name.collectAsState()
    val icon by data.icon.collectAsState()
    // Every keystroke goes straight to setName; the trailing button clears the name through the
    // same method.
    OutlinedTextField(
        name, data::setName, label = label, singleLine = true,
        trailingIcon = { IconButton(onClick = { data.setName("") }, content = clearIcon) }
    )
    // The chips scroll sideways, since one chip per instrument type may be wider than the screen.
    Row(Modifier.horizontalScroll(rememberScrollState())) {
        InstrumentType.entries.forEach {
            // The chip of the current icon shows as selected; its label is the enum constant's
            // name as written in code.
            FilterChip(it == icon, onClick = { data.setIcon(it) }, label = { Text(it.name) })
        }
    }
}

/** The strings to select, a semitone down and up for the selected one, add and delete. */
@Composable
private fun Strings(
    data: InstrumentEditorData, musicalScale: MusicalScale2, notePrintOptions: NotePrintOptions2,
    addText: @Composable RowScope.() -> Unit, deleteText: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier
) = Column(modifier) {
    val strings by data.strings.collectAsState()
    val selected by data.selectedStringIndex.collectAsState()
    // Null when the selected index lies outside the list, which disables the step and delete
    // buttons.
    val note = strings.getOrNull(selected)
    // The weight makes the list fill the column above the button row and scroll on its own.
    LazyColumn(Modifier.weight(1f)) {
        // Each radio button selects its string by position, so two strings with the same note stay
        // separate.
        itemsIndexed(strings) { index, string ->
            ListItem(
                headlineContent = { Text(string.asString(notePrintOptions)) },
                leadingContent = { RadioButton(index == selected, onClick = { data.selectString(index) }) }
            )
        }
    }
    Row {
        // The steps move the selected string down or up on the scale: getNoteIndex gives its
        // index, the step is added and getNote returns the note there, e.g. index 5 with + becomes
        // the note at 6; the !! relies on the buttons being enabled only when note is not null.
        listOf(-1 to "-", 1 to "+").forEach { (step, text) ->
            TextButton(
                onClick = { data.setSelectedNote(musicalScale.getNote(musicalScale.getNoteIndex(note!!) + step)) },
                enabled = note != null
            ) { Text(text) }
        }
        TextButton(onClick = data::addNote, content = addText)
        // Delete needs a selected string, as deleteNote removes the one at the selected index.
        TextButton(onClick = data::deleteNote, enabled = note != null, content = deleteText)
    }
}
