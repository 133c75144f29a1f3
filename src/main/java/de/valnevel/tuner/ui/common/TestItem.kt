/*
 * Pairs a title with a Long key; as a data class, equality compares both fields.
 */
package de.valnevel.tuner.ui.common

private data class TestItem(val title: String, val key: Long)
