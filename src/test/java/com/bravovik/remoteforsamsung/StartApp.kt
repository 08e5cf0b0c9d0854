package com.bravovik.remoteforsamsung

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.media.AudioManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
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
 * types the strings given in -Dsteps (comma separated; a text, an icon's description or a link's words;
 * "type:abc" types into the focused field and presses the keyboard's Done; "id:name" taps the view
 * with that id; "back" presses back; "swipe" swipes left; "at:X:Y" taps the window at X,Y px;
 * "plug" / "unplug" sends the headset-jack plug broadcast; audio written to an AudioTrack is
 * printed), with the phone on Wi-Fi (AppHost); a picker the app starts gets the files given in
 * -Dpick (comma separated paths) from the phone's gallery (AppHost.pick), or is cancelled without them;
 * prints every screen reached and saves a screenshot of the last one to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        AppHost.wifi(true)
        var speech: String? = System.getProperty("speech")
        // the phone's user allows the microphone to the voice command that -Dspeech speaks
        if (speech != null) shadowOf(AppHost.context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // the intent service's stand-in, unless the command names another
        if (System.getProperty("dialogflow.url") == null) System.setProperty("dialogflow.url", "http://127.0.0.1:8090")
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
            } else if (step.startsWith("id:")) { // a button with no text, by its view id
                val id = activity.resources.getIdentifier(step.removePrefix("id:"), "id", activity.packageName)
                AppHost.tap(activity, activity.findViewById<View>(id) ?: error("no $step on ${activity.javaClass.simpleName}"))
                println("tapped $step")
            } else if (step == "back") {
                (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                println("pressed back")
            } else if (link(activity.window.decorView, step) != null) {
                val (text, span) = link(activity.window.decorView, step)!!
                span.onClick(text)
                println("tapped the link '$step'")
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
                // not on the screen: scrolls the lists down, as a finger would, until it shows, then up
                var direction = 1
                for (swipe in 0..20) {
                    find(activity.window.decorView) { if (((it as? TextView)?.text ?: it.contentDescription)?.toString().equals(step, true) && it.isShown && Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height }) matches += it; false }
                    if (matches.isNotEmpty()) break
                    if (find(activity.window.decorView) { it.isShown && it.canScrollVertically(direction) } == null) direction = -1
                    val list = find(activity.window.decorView) { it.isShown && it.canScrollVertically(direction) } ?: break
                    list.scrollBy(0, direction * list.height / 2)
                    shadowOf(Looper.getMainLooper()).idle()
                }
                val view = matches.lastOrNull { v -> generateSequence(v) { it.parent as? View }.any { it.isClickable } } ?: matches.lastOrNull()
                    ?: error("'$step' is not on ${activity.javaClass.simpleName}")
                AppHost.tap(activity, view)
                println("tapped '$step'")
            }
            activity = settle(activity)
            // the speech service hears -Dspeech once a recognizer listens
            if (speech != null && AppHost.speak(speech)) {
                println("heard '$speech'")
                speech = null
                activity = settle(activity)
            }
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
            if (next != null && next.component == null && next.action in PICKERS) { // a picker: the phone's gallery answers it
                val files = System.getProperty("pick", "").split(',').filter { it.isNotBlank() }.map { File(it.trim()) }
                AppHost.pick(files.ifEmpty { null })
                println(if (files.isEmpty()) "picker cancelled" else "picked ${files.joinToString { it.name }}")
                quiet = 0
            } else if (next != null && next.component == null) {
                // an intent for another app (mail, browser, store): there is none under Robolectric
                println("started intent: ${next.toUri(0)}")
            } else if (next != null) {
                activity = AppHost.open(next)
                print(activity)
                quiet = 0
            } else if (activity.isFinishing && AppHost.screens.dropLast(1).any { !it.get().isFinishing }) {
                // the screen closed: the one below it that is still open comes to the front again
                AppHost.screens.removeAt(AppHost.screens.lastIndex).pause().stop().destroy()
                while (AppHost.screens.last().get().isFinishing) AppHost.screens.removeAt(AppHost.screens.lastIndex)
                activity = AppHost.screens.last().restart().resume().get()
                print(activity)
            } else {
                Thread.sleep(100)
                quiet++
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        print(activity)
        return activity
    }

    /** The intents of the phone's pickers, which the gallery answers. */
    private val PICKERS = setOf(Intent.ACTION_PICK, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_CHOOSER)

    private var last = ""

    private fun print(activity: Activity) {
        val texts = mutableListOf<String>()
        collect(activity.window.decorView, texts)
        val screen = "screen ${activity.javaClass.name}: " + texts.joinToString(" | ")
        if (screen != last) println(screen)
        last = screen
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (!view.isShown || view.alpha == 0f) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The link (a clickable span of a shown text) whose words are [words], with its text view. */
    private fun link(root: View, words: String): Pair<TextView, ClickableSpan>? {
        var found: Pair<TextView, ClickableSpan>? = null
        find(root) { v ->
            val text = (v as? TextView)?.text as? Spanned
            found = text?.getSpans(0, text.length, ClickableSpan::class.java)
                ?.firstOrNull { text.substring(text.getSpanStart(it), text.getSpanEnd(it)).equals(words, true) && v.isShown }
                ?.let { v as TextView to it }
            found != null
        }
        return found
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
