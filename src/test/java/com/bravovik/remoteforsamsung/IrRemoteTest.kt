/*
 * Exercises the infrared remotes under Robolectric with native graphics: the picker's IR entry
 * opens a remote, and its keys are pressed by coordinates on the remote's picture. With the
 * ir.emitter property set, codes are recorded in ShadowConsumerIr.sent; without it, the remote
 * plays key waveforms as audio, which the ShadowAudioTrack listener captures into played and
 * sampleRate. Each test starts a new process with Wi-Fi and an empty sent list, and the after step
 * closes the app and clears the property. Expected codes come from the saved remote map in
 * preferences, keyed by the colour painted on each key.
 */
package com.bravovik.remoteforsamsung

import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads2.MainActivity
import app.remote.ui.RemoteFragment
import com.bravovik.remoteforsamsung.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import com.bravovik.remoteforsamsung.onlinecontainer.types.ir.input.OnlineContainerIRInputActivity
import com.bravovik.remoteforsamsung.remoteselect.RemoteSelectActivity
import com.bumptech.glide.f
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioTrack

/** The IR remotes, from the picker's infrared choice to the emitter or the headset jack. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IrRemoteTest {
    /**
     * Every audio buffer the app writes during a test, in write order.
     */
    private val played = ArrayList<ByteArray>()
    /**
     * Sample rate from the format of the last buffer written; used to turn expected microseconds
     * into frames.
     */
    private var sampleRate = 0

    @Before
    fun fresh() {
        AppHost.newProcess()
        AppHost.wifi(true)
        // The sent list is reached through its class and is not per test, so it is emptied before
        // each one.
        ShadowConsumerIr.sent.clear()
        ShadowAudioTrack.addAudioDataListener { _, data, format -> played += data; sampleRate = format.sampleRate }
    }

    @After
    fun close() {
        AppHost.closeAll()
        // The emitter switch is a system property and would otherwise still be set for the next
        // test.
        System.clearProperty("ir.emitter")
    }

    /** From the app's start: the picker's infrared choice, then the catalogue's remote in the sheet, up to its buttons. */
    private fun openIrRemote(): MainActivity {
        val picker = AppHost.open<RemoteSelectActivity>(AppHost.startApp())
        // The IR choice is not the first entry; scrolling to position 1 brings it into view.
        picker.remotesRV.scrollToPosition(1)
        // The IR title is found as a shown remote-type title whose text differs from the smart
        // type's string.
        AppHost.runUntil { find(picker) { it.id == R.id.remoteTypeTitle && it.isShown && (it as TextView).text != picker.getString(R.string.remote_type_smart) } != null }
        AppHost.tap(picker, find(picker) { it.id == R.id.remoteTypeTitle && it.isShown && (it as TextView).text != picker.getString(R.string.remote_type_smart) }!!)
        val screen = AppHost.open<MainActivity>(AppHost.nextScreen()!!)
        AppHost.runUntil { find(screen) { it.contentDescription == "Samsung TV" && it.isShown } != null }
        // If the remote is not found, the error message is a dump of the view tree.
        AppHost.tap(screen, find(screen) { it.contentDescription == "Samsung TV" && it.isShown } ?: error(dump(screen.window.decorView, "")))
        // The remote page fades in; a root alpha of 1 means the page is ready for taps.
        assertTrue(AppHost.runUntil { page(screen).binding?.constraintRoot?.alpha == 1f })
        return screen
    }

    private fun page(screen: MainActivity) = screen.supportFragmentManager.findFragmentById(R.id.nav_host) as RemoteFragment

    /** Taps the button in [column], [row] of the remote's picture (5 columns of 64 px, 3 rows of 80 px at its 320 px width). */
    private fun press(screen: MainActivity, column: Int, row: Int) {
        val picture = page(screen).binding!!.remoteIV
        val xy = IntArray(2)
        picture.getLocationInWindow(xy)
        // Positions are in the picture's 320-wide design space, scaled to its real width; for
        // example, a width of 640 gives scale 2, so column 0, row 1 is tapped at (64, 240) from
        // the picture's corner.
        val scale = picture.width / 320f
        AppHost.tapAt(screen, xy[0] + (column * 64 + 32) * scale, xy[1] + (row * 80 + 40) * scale)
    }

    /** The Pronto hex code of the saved remote's key painted in [colour]. */
    private fun code(colour: String) = f.z().getMap("last_used_remote_map")!![colour]!!.split(" ").map { it.toInt(16) }

    private fun plugHeadset(plugged: Boolean) {
        AppHost.context.sendStickyBroadcast(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", if (plugged) 1 else 0))
        // Idling the main looper delivers the sticky broadcast before the next press.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theEmitterSendsPowerThenVolumeUpAndTheRemoteReopensOnTheNextStart() {
        System.setProperty("ir.emitter", "true")
        val screen = openIrRemote()
        // With the emitter present, the IR entry opens the built-in emitter screen.
        assertTrue(screen is OnlineContainerIRActivity)
        press(screen, 0, 0)
        // One send per press; the key at column 0, row 0 is power.
        assertTrue(AppHost.runUntil { ShadowConsumerIr.sent.size == 1 })
        press(screen, 0, 1)
        assertTrue(AppHost.runUntil { ShadowConsumerIr.sent.size == 2 })
        for ((i, colour) in listOf("#FF0000", "#FFFF00").withIndex()) {
            // Each entry pairs a carrier frequency with a pattern in microseconds.
            val (frequency, pattern) = ShadowConsumerIr.sent[i]
            // the code's carrier word 0x006D is 38 kHz; its durations, in carrier cycles, go out in microseconds
            assertEquals(38028, frequency)
            // Each microsecond value is turned back into carrier cycles and must equal the code's
            // words after the first four; for example, 1000 µs at 38028 Hz is 38.028, which rounds
            // to 38.
            assertEquals(code(colour).drop(4), pattern.map { Math.round(it * frequency / 1e6).toInt() })
        }

        AppHost.closeAll()
        // A new process shows what the first one saved.
        AppHost.newProcess()
        // the remote's screen above the picker
        val opened = setOf(AppHost.startApp().component?.className, AppHost.nextScreen()?.component?.className)
        assertEquals(setOf(RemoteSelectActivity::class.java.name, OnlineContainerIRActivity::class.java.name), opened)
    }

    @Test
    fun withoutAnEmitterThePluggedHeadsetJackPlaysEachKeysWaveformInTurn() {
        val screen = openIrRemote()
        // Without the property, the IR entry opens the audio-input screen.
        assertTrue(screen is OnlineContainerIRInputActivity)
        plugHeadset(true)
        press(screen, 0, 0)
        assertTrue(AppHost.runUntil { played.isNotEmpty() })
        // 16-bit stereo samples for half of each mark and space of the code (its carrier cycles at 4.145 MHz / 0x006D)
        val micros = code("#FF0000").drop(4).sumOf { it * 1_000_000L * 0x6D / 4_145_146 } / 2
        // Four bytes make one 16-bit stereo frame, and the expected frame count is microseconds ×
        // sampleRate / 1,000,000, within 68 frames.
        assertEquals(micros * sampleRate / 1_000_000.0, played.single().size / 4.0, 68.0)
        AppHost.runUntil(500) { false } // a key's send takes 380 ms; a tap meanwhile is dropped
        press(screen, 0, 1) // Vol +
        assertTrue(AppHost.runUntil { played.size == 2 })
        // The two keys must produce different waveforms.
        assertFalse(played[0].contentEquals(played[1]))
    }

    @Test
    fun anUnpluggedHeadsetJackPromptsAndPlaysNothing() {
        val screen = openIrRemote()
        plugHeadset(false)
        // Four presses, each followed by a 300 pause, so none of them is dropped as a tap during a
        // send.
        repeat(4) { press(screen, 0, 0); AppHost.runUntil(300) { false } }
        val prompt = screen.getString(R.string.ir_input_aim_title)
        // The aim prompt is shown in place of any playback.
        assertNotNull(find(screen) { it is TextView && it.isShown && it.text.toString() == prompt })
        assertTrue(played.isEmpty())
    }

    private fun find(screen: android.app.Activity, test: (View) -> Boolean) = find(screen.window.decorView, test)

    /**
     * A pre-order, depth-first search that returns the first view passing test, the root included,
     * or null if none does.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /**
     * An indented line per view with its size, visibility, alpha and content description, used
     * only for the error message in openIrRemote.
     */
    private fun dump(v: View, indent: String): String = "$indent${v.javaClass.simpleName} ${v.width}x${v.height} vis=${v.visibility} a=${v.alpha} cd=${v.contentDescription}\n" +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { dump(g.getChildAt(it), "$indent  ") } } ?: "")
}
