package com.bravovik.remoteforsamsung

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.bravovik.remoteforsamsung.startup.RootActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioTrack
import java.io.File
import java.time.Duration

/**
 * The app's start under Robolectric, its host here (not a test: run by the README's start command).
 * Launches RootActivity, follows the screens the app opens by itself, taps the visible texts and
 * types the strings given in -Dsteps (comma separated; a text taps the view with that text or
 * description; "type:abc" types into the focused field and presses the keyboard's Done; "swipe"
 * swipes left; "at:X:Y" taps the window at X,Y px; "plug" / "unplug" sends the headset-jack plug
 * broadcast; audio written to an AudioTrack is printed), with the phone on Wi-Fi (AppHost),
 * prints every screen reached and saves a screenshot of the last one to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        AppHost.wifi(true)
        ShadowAudioTrack.addAudioDataListener { _, data, format -> println("audio written: ${data.size} bytes at ${format.sampleRate} Hz") }
        val steps = System.getProperty("steps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        var activity: Activity = AppHost.open<RootActivity>(Intent(AppHost.context, RootActivity::class.java))
        activity = settle(activity)
        for (step in steps) {
            if (step.startsWith("type:")) {
                val field = activity.currentFocus as? EditText ?: find(activity.window.decorView) { it is EditText } as EditText?
                    ?: error("no field to type into on ${activity.javaClass.simpleName}")
                field.requestFocus()
                field.setText(step.removePrefix("type:"))
                field.onEditorAction(EditorInfo.IME_ACTION_DONE)
                println("typed '${step.removePrefix("type:")}'")
            } else if (step == "swipe") {
                val root = activity.window.decorView
                AppHost.tap(activity, root, -root.width * 0.6f, 8)
                println("swiped left")
            } else if (step == "plug" || step == "unplug") {
                activity.sendStickyBroadcast(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", if (step == "plug") 1 else 0))
                println("headset ${step}ged")
            } else if (step.startsWith("at:")) {
                val (x, y) = step.removePrefix("at:").split(':').map { it.toFloat() }
                AppHost.tapAt(activity, x, y)
                println("tapped at $x,$y")
            } else {
                // of several views with the text, one in a row that takes clicks, else the one drawn last (on top)
                val matches = ArrayList<View>()
                find(activity.window.decorView) { if ((it as? TextView)?.text?.toString().equals(step, true) || it.contentDescription?.toString() == step) if (it.isShown) matches += it; false }
                val view = matches.lastOrNull { v -> generateSequence(v) { it.parent as? View }.any { it.isClickable } } ?: matches.lastOrNull()
                    ?: error("'$step' is not on ${activity.javaClass.simpleName}")
                AppHost.tap(activity, view)
                println("tapped '$step'")
            }
            activity = settle(activity)
        }
        screenshot(activity)
    }

    /** Runs the app until it stops opening screens by itself; prints each screen it reaches. */
    private fun settle(start: Activity): Activity {
        var activity = start
        var quiet = 0
        print(activity)
        while (quiet < 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(activity.application).nextStartedActivity
            if (next != null) {
                activity = AppHost.open(next)
                print(activity)
                quiet = 0
            } else {
                Thread.sleep(100)
                quiet++
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        print(activity)
        return activity
    }

    private var last = ""

    private fun print(activity: Activity) {
        val texts = mutableListOf<String>()
        collect(activity.window.decorView, texts)
        val screen = "screen ${activity.javaClass.name}: " + texts.joinToString(" | ")
        if (screen != last) println(screen)
        last = screen
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun screenshot(activity: Activity) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
