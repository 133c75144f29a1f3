/*
 * Lists the three possible results of checking a file: it is fine, empty or invalid.
 */
package de.valnevel.tuner.misc

enum class FileCheck {
    Ok,
    Empty,
    Invalid
}
