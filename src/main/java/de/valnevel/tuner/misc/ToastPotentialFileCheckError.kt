/*
 * Turns a file check result into feedback for the user: an empty or invalid result shows a long
 * toast whose message includes the file name, which getFilenameFromUri looks up from the Uri.
 */
package de.valnevel.tuner.misc

import android.content.Context
import android.net.Uri
import android.widget.Toast
import de.valnevel.tuner.R

fun FileCheck.toastPotentialFileCheckError(context: Context, uri: Uri) {
    when (this) {
        FileCheck.Empty -> Toast.makeText(
            context,
            context.getString(R.string.file_empty, getFilenameFromUri(context, uri)),
            Toast.LENGTH_LONG
        ).show()
        FileCheck.Invalid ->  Toast.makeText(
            context,
            context.getString(R.string.file_invalid, getFilenameFromUri(context, uri)),
            Toast.LENGTH_LONG
        ).show()
        // The when must cover every enum value, so Ok gets an empty branch and shows no toast.
        FileCheck.Ok -> {}
    }
}
