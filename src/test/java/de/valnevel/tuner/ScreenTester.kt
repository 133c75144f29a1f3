/*
 * Test helper: reads and operates the app's Compose screens through their semantics trees (the
 * activity's and the dialog shown over it), as an accessibility service would.
 */
package de.valnevel.tuner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.sin

class ScreenTester(private val activity: Activity) {
    private fun owners(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> view.children.flatMap { owners(it) }.toList()
        else -> emptyList()
    }

    private fun nodes(): List<SemanticsNode> {
        repeat(3) {
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val views = listOfNotNull(dialog?.window?.decorView ?: activity.window.decorView)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return views.flatMap { owners(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** The texts and content descriptions of the screen, or of the dialog while one is shown. */
    fun texts(): List<String> = nodes().flatMap { it.texts() }

    private fun <T : Function<Boolean>> act(text: String, key: SemanticsPropertyKey<AccessibilityAction<T>>): T {
        var node: SemanticsNode? = nodes().firstOrNull { text in it.texts() } ?: throw AssertionError("no \"$text\" in ${texts()}")
        while (node != null && key !in node.config) node = node.parent
        return node!!.config[key].action!!
    }

    /** The texts, once the text is among them (it may come from another thread), or after 5 s. */
    fun textsShowing(text: String): List<String> {
        var texts = texts()
        repeat(100) { if (text !in texts) { Thread.sleep(50); texts = texts() } }
        return texts
    }

    /** Clicks the text, or what holds it (a button, a list item). */
    fun click(text: String) {
        act(text, SemanticsActions.OnClick)()
    }

    /** Types the value into the text field with the label, replacing its text. */
    fun type(label: String, value: String) {
        act(label, SemanticsActions.SetText)(AnnotatedString(value))
    }

    companion object {
        private val started = mutableListOf<ActivityController<MainActivity>>()

        /** Starts MainActivity as Android does. */
        fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get()

        /** Turns the screen to landscape, which recreates the started activity, and returns the new one. */
        fun turnToLandscape(activity: MainActivity): MainActivity {
            RuntimeEnvironment.setQualifiers("+land")
            return started.first { it.get() === activity }.recreate().get()
        }

        /**
         * Ends the started activities and runs what they left queued: Compose's dispatcher, shared
         * by the tests, stops for good when a queued run of it is dropped at a test's end.
         */
        fun stopAll() {
            started.forEach { it.pause().stop().destroy() }
            started.clear()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
    }
}

/** Grants the microphone and feeds it a sine tone of the frequency (ShadowAudioRecord stands in for it). */
fun feedSine(frequency: Double) {
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    var position = 0L
    ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        override fun readInFloatArray(data: FloatArray, offset: Int, size: Int, isBlocking: Boolean): Int {
            for (i in 0 until size) data[offset + i] = (0.5 * sin(2 * PI * frequency * position++ / 44100)).toFloat()
            return size
        }
    })
}
