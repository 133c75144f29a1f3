/*
 * Finds the name of the file behind a Uri: the display name its content provider reports, else the
 * last segment of the Uri's path.
 */
package de.valnevel.tuner.misc

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

fun getFilenameFromUri(context: Context, uri: Uri): String? {
    context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { cursor ->
            if (cursor.moveToFirst())
                return cursor.getString(0)
        }
    return uri.lastPathSegment
}
