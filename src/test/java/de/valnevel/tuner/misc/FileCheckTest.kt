/*
 * Checks that the Ok result of FileCheck shows no toast when asked to report an error for a URI.
 */
package de.valnevel.tuner.misc

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileCheckTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val uri = Uri.parse("file:///sdcard/instruments.txt")

    @Test
    fun okShowsNoToast() {
        FileCheck.Ok.toastPotentialFileCheckError(context, uri)
        // getLatestToast stays null only if no toast at all was shown in this test.
        assertNull(ShadowToast.getLatestToast())
    }
}
