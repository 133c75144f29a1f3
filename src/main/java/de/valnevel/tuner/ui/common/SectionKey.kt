/*
 * Wraps an Int count as a private key type that Parcelize can write into a Parcel.
 */
package de.valnevel.tuner.ui.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
private value class SectionKey (val count: Int) : Parcelable
