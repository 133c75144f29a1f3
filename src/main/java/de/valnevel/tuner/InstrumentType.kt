/*
 * Lists five instrument kinds as enum constants; their declared order fixes each constant's
 * ordinal.
 */
package de.valnevel.tuner

enum class InstrumentType {
    Piano, Guitar, Bass, Ukulele, Violin
}
