/*
 * Connects the app to the TV started by StandInTv over local SSDP, then checks the TV's log for
 * pairing, keys, pointer moves, text, app launches and wake-on-LAN. Setup puts a new app on Wi-Fi,
 * with the SSDP responder and the WoL listener on loopback. Each test reaches the remote screen
 * through AppHost.connect, then drives it by taps and waits with runUntil. The TV's mode and
 * SocketConnector.TIMEOUT_MS are shared state that some tests change, so teardown resets the
 * timeout and stops every server.
 */
package com.bravovik.remoteforsamsung

import android.content.Intent
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import app.allapps.AllAppsFragment
import app.connection.ConnectionStatus
import app.connection.ConnectionStatusView
import app.ui.banner2.InfoDialog
import app.cast.CastMode
import app.strip.CollectionStripView
import app.topstrip.ui.IdentifiedStripItem
import com.bravovik.remoteforsamsung.topstrip.top.TopStripView
import app.topstrip.ui2.TouchPadListener
import app.helpers.AppHelpers
import app.socket.SocketConnector
import com.bravovik.remoteforsamsung.connect.ConnectionActivity
import com.bravovik.remoteforsamsung.instructionsnew.InstructionsActivityNew
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import com.bravovik.remoteforsamsung.search.SearchActivityNew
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import tv.StandInTv

/**
 * Connect and pair with the stand-in TV, in its allow, block and no-answer modes; the remote's
 * keys reach it, or report no connection, and the touch pad's quick-key strip keeps an added key;
 * the touch pad moves and clicks; typed text reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionTest {
    private lateinit var tv: StandInTv
    private lateinit var ssdp: StandInTv.SsdpResponder
    private lateinit var wol: StandInTv.WolListener

    @Before
    fun tvOnTheWifi() {
        // Points wake-on-LAN packets at loopback, where the WoL listener started below hears them.
        System.setProperty("wol.broadcast", "127.0.0.1")
        AppHost.onTheWifi(1901)
        tv = StandInTv.start("Living Room", "127.0.0.2")
        ssdp = StandInTv.startSsdp("127.0.0.1:1901", listOf(tv))
        wol = StandInTv.startWol("127.0.0.1", listOf(tv))
    }

    @After
    fun stopAll() {
        // TIMEOUT_MS is static and some tests lower it; restoring it keeps the next test's
        // connects from timing out early.
        SocketConnector.TIMEOUT_MS = 60_000L
        AppHost.closeAll()
        wol.stop(); ssdp.stop(); tv.stop()
    }

    /**
     * Binds AppHost.connect to this class's TV; it returns null when no screen starts within wait.
     */
    private fun connect(saved: Boolean = false, wait: Long = 30_000, answered: Boolean = false) = AppHost.connect(tv, saved, wait, answered)

    @Test
    fun allowedTheAppPairsSavesTheTokenAndSendsItNextTime() {
        // Pairing on the first connect saves the device together with the token the TV issued.
        assertEquals(SmartOnlineContainerActivity::class.java.name, connect()?.component?.className)
        assertTrue(AppHost.screens.last().get().isFinishing) // the connection screen closes once the remote is up
        val saved = AppHelpers.loadSavedDevices().single()
        assertEquals("127.0.0.2", saved.ip)
        assertNotNull(tv.token())
        assertEquals(tv.token(), saved.token)
        // The second connect goes through My devices, and the TV logs that the saved token was
        // accepted.
        assertEquals(SmartOnlineContainerActivity::class.java.name, connect(saved = true)?.component?.className)
        assertTrue(tv.log().any { it.contains("token accepted") })
    }

    @Test
    @Config(qualifiers = "h640dp") // a phone tall enough for the volume bar under the pad
    fun connectedTheRemoteButtonsSendTheirKeysInOrder() {
        val remote = AppHost.open<SmartOnlineContainerActivity>(connect()!!)
        AppHost.runUntil(500) { false }
        // the volume bar's right half raises the volume
        for (button in listOf(R.id.homeBtn, R.id.backBtn, R.id.padContainer, R.id.volumeContainer)) {
            // Each tap is followed by 300 ms, so the keys reach the TV one at a time in list
            // order; the pad's tap sends Enter.
            AppHost.tap(remote, remote.findViewById(button))
            AppHost.runUntil(300) { false }
        }
        // Waits for all four keys before comparing their order.
        assertTrue(AppHost.runUntil { tv.log().count { it.startsWith("KEY ") } == 4 })
        assertEquals(listOf("KEY KEY_HOME Click", "KEY KEY_RETURN Click", "KEY KEY_ENTER Click", "KEY KEY_VOLUP Click"), tv.log().filter { it.startsWith("KEY ") })
    }

    @Test
    fun theMediaPagesPlayPauseKeyPausesWhatPlays() {
        val remote = AppHost.open<SmartOnlineContainerActivity>(connect()!!)
        remote.onCastModeSelected(CastMode.MEDIA)
        AppHost.runUntil(1_000) { false }
        AppHost.tap(remote, remote.findViewById(R.id.vcrPlayContainer))
        assertTrue(AppHost.runUntil { tv.log().any { it.startsWith("KEY ") } })
        // Exactly one key arrives, and it is Pause, not Play.
        assertEquals(listOf("KEY KEY_PAUSE Click"), tv.log().filter { it.startsWith("KEY ") })
    }

    /** Opens the top bar's list behind [opener] and taps its row [row]. */
    private fun pick(remote: SmartOnlineContainerActivity, opener: View, row: String) {
        AppHost.tap(remote, opener)
        val list = remote.binding.topBarRV
        AppHost.runUntil(1_000) { false } // the list fades in; its rows take taps once it is in
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.stripItemText) }
        // first throws NoSuchElementException if no row shows this text.
        AppHost.tap(remote, rows.first { it.text.toString() == row })
        // Gives the tapped row's action time to take effect.
        AppHost.runUntil(1_000) { false }
    }

    @Test
    fun touchPadDragMovesThePointerAndATapClicks() {
        val remote = AppHost.open<SmartOnlineContainerActivity>(connect()!!)
        AppHost.runUntil(500) { false }
        // The touch pad is a row in the top bar's features list.
        pick(remote, remote.binding.topBar.binding.tbvFeatures, "Touch pad")
        assertTrue(remote.currentChild() is TouchPadListener)
        val pad = remote.findViewById<View>(R.id.surfaceView)
        // The drag covers 2 × 190 = 380 px in four 95 px moves, 20 ms apart; the TV should log two
        // Move 180,0 and then this tap's LeftClick.
        AppHost.tap(remote, pad, dx = 2 * 190f, steps = 4) // two swipes of more than 180 px
        AppHost.tap(remote, pad)
        assertTrue(AppHost.runUntil { tv.log().count { it.startsWith("MOUSE") } == 3 })
        assertEquals(listOf("MOUSE Move 180,0", "MOUSE Move 180,0", "MOUSE LeftClick"), tv.log().filter { it.startsWith("MOUSE") })
        assertEquals(80L, shadowOf(remote.getSystemService(Vibrator::class.java)).milliseconds) // vibrate is on by default
    }

    @Test
    fun keyboardTextArrivesAsTextAndABackspaceSendsWhatIsLeft() {
        com.bumptech.glide.f.z().g("vibrate_on", false) // the settings' vibrate switch, off
        val remote = AppHost.open<SmartOnlineContainerActivity>(connect()!!)
        AppHost.runUntil(500) { false }
        pick(remote, remote.binding.topBar.binding.tbvActions, "Keyboard")
        val field = remote.findViewById<EditText>(R.id.inputET)
        // Types as an input method does; the TV logs the whole text, TEXT hi.
        field.onCreateInputConnection(EditorInfo()).commitText("hi", 1)
        // After the backspace, the whole remaining text is sent again as TEXT h, not as a delete.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        // Done sends TEXT END and closes the field.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppHost.runUntil(1_000) { false }
        assertEquals(listOf("TEXT hi", "TEXT h", "TEXT END"), tv.log().filter { it.startsWith("TEXT") })
        assertEquals(null, remote.findViewById<View>(R.id.inputET)) // Done closed the field
        // With vibrate switched off above, no send buzzed the phone.
        assertEquals(0L, shadowOf(remote.getSystemService(Vibrator::class.java)).milliseconds)
    }

    /** From the app's start, connects to the TV (found, or [saved]) and opens the touch pad page; returns its strip. */
    private fun touchPad(saved: Boolean): Pair<SmartOnlineContainerActivity, TopStripView> {
        // saved picks the TV from My devices instead of the found list, as after a restart.
        val remote = AppHost.open<SmartOnlineContainerActivity>(connect(saved)!!)
        remote.onCastModeSelected(CastMode.TOUCH_PAD)
        val strip = { (remote.currentChild() as TouchPadListener).binding!!.topStripView }
        // The strip is laid out once it knows how many items fit; the 500 ms after that let it
        // settle.
        assertTrue(AppHost.runUntil { strip().maxStripItems > 0 })
        AppHost.runUntil(500) { false }
        return remote to strip()
    }

    @Test
    fun theQuickKeyStripKeepsAnAddedKeyAcrossARestartOfTheScreen() {
        val (remote, strip) = touchPad(saved = false)
        AppHost.tap(remote, strip.binding.editBtn)
        val container = remote.findViewById<ViewGroup>(R.id.topStripContainer)
        // The key bank is the container's first child; the lambda gives null until the bank is
        // added.
        val bank = { container.getChildAt(0) as? CollectionStripView }
        assertTrue(AppHost.runUntil { (bank()?.binding?.itemsRV?.childCount ?: 0) > 0 })
        AppHost.runUntil(1_000) { false } // the bank slides up
        val keys = bank()!!.binding.itemsRV
        val info = (0 until keys.childCount).map { keys.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.label)?.text == "info" }
        AppHost.tap(remote, info) // fills the first empty slot and leaves edit mode, which saves the strip
        assertTrue(AppHost.runUntil { !strip.inEditMode })
        AppHost.tap(remote, bank()!!.binding.endFade) // folds the bank away
        assertTrue(AppHost.runUntil { container.visibility == View.GONE })
        // Finishing the remote lets the next open destroy it, as the system does with a finished
        // screen.
        remote.finish()

        val (again, restored) = touchPad(saved = true)
        // The added info key is back in the first slot after the screen was created again.
        assertEquals("general_info", (restored.listAdapter.items[0] as IdentifiedStripItem).id)
        AppHost.tap(again, restored.binding.itemsRV.getChildAt(0))
        // This is the test's first key, so the log holds only KEY_INFO.
        assertTrue(AppHost.runUntil { tv.log().any { it.startsWith("KEY ") } })
        assertEquals(listOf("KEY KEY_INFO Click"), tv.log().filter { it.startsWith("KEY ") })
    }

    @Test
    fun powerSwitchesTheTvOffThenWakesItByWakeOnLan() {
        val remote = AppHost.open<SmartOnlineContainerActivity>(connect(answered = true)!!)
        AppHost.runUntil(500) { false }
        // Counts Volley's network dispatcher threads; a request queue that is never stopped would
        // leave its threads running after the power requests.
        val requestThreads = { Thread.getAllStackTraces().keys.count { it is com.android.volley.NetworkDispatcher } }
        // The baseline is taken before the power requests start.
        val before = requestThreads()
        pick(remote, remote.binding.topBar.binding.tbvActions, "Power")
        // The first Power switches the TV off.
        assertTrue(AppHost.runUntil { !tv.isOn() })
        pick(remote, remote.binding.topBar.binding.tbvActions, "Power")
        // The second Power wakes the TV, which the WoL listener logs with the TV's MAC.
        assertTrue(AppHost.runUntil { tv.isOn() })
        assertTrue(tv.log().any { it.startsWith("WOL magic packet for ${tv.mac()}") })
        assertTrue(AppHost.runUntil { requestThreads() <= before }) // each power-state request's queue stops once it is answered
    }

    @Test
    @Config(qualifiers = "h640dp") // tall enough for all three rows
    fun theAppsPanelListsTheTvsAppsAndATappedOneOpensAndStaysRecent() {
        val remote = AppHost.open<SmartOnlineContainerActivity>(connect()!!)
        AppHost.runUntil(500) { false }
        pick(remote, remote.binding.topBar.binding.tbvFeatures, "Apps")
        val panel = { remote.currentChild() as? AllAppsFragment }
        // Waits until the panel's adapter holds the TV's three apps.
        assertTrue(AppHost.runUntil { panel()?.appsAdapter?.itemCount == 3 })
        AppHost.runUntil(500) { false }
        val list = panel()!!.binding!!.appsRecyclerView
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Netflix", "Prime Video", "YouTube"), rows.map { it.findViewById<TextView>(R.id.apps_text_view).text.toString() })
        AppHost.tap(remote, rows[2])
        // The TV logs the launch request for the tapped row and its 200 answer.
        assertTrue(AppHost.runUntil { "APP launch 111299001912 -> 200" in tv.log() })
        // Only the launched app is kept as recent.
        assertEquals(listOf("YouTube"), panel()!!.recentAdapter.items.map { it.key })
    }

    @Test
    fun aDroppedChannelIsConnectedAgainAndKeysArrive() {
        val remote = AppHost.open<SmartOnlineContainerActivity>(connect()!!)
        // Closes the TV's channels under the connected remote without changing the TV's mode.
        tv.dropChannels()
        // Waits for the TV to accept a token again and for the screen to report itself connected.
        assertTrue(AppHost.runUntil { tv.log().any { it.endsWith("-> token accepted") } && remote.isConnected() })
        homeKeyArrives(remote)
    }

    /** The remote's Home key, pressed now, reaches the TV. */
    private fun homeKeyArrives(remote: SmartOnlineContainerActivity) {
        AppHost.tap(remote, remote.findViewById(R.id.homeBtn))
        assertTrue(AppHost.runUntil { "KEY KEY_HOME Click" in tv.log() })
    }

    @Test
    fun aSlowReconnectShowsThePopupWhoseButtonConnectsAgainAfterItFailed() {
        val remote = AppHost.open<SmartOnlineContainerActivity>(connect()!!)
        AppHost.runUntil(500) { false }
        // From now on the TV leaves connects unanswered.
        tv.mode(StandInTv.Mode.NO_ANSWER)
        SocketConnector.TIMEOUT_MS = 2_000 // each channel's try outlasts the popup's 2.5 s wait
        tv.dropChannels()
        val popup = { remote.getConnectionStatusView() }
        assertTrue(AppHost.runUntil { popup() != null })
        assertTrue(AppHost.runUntil { ConnectionStatusView.stateOf(popup()!!) == ConnectionStatus.FAILED })
        // The TV answers again, so the popup's button can now connect.
        tv.mode(StandInTv.Mode.ALLOW)
        AppHost.tap(remote, popup()!!.findViewById(R.id.connectionButton))
        // A successful connect also removes the popup.
        assertTrue(AppHost.runUntil { remote.isConnected() && popup() == null })
        homeKeyArrives(remote)
    }

    @Test
    fun offWifiADropShowsTheWifiPopupWhoseButtonConnectsAgainOnceOnWifi() {
        val remote = AppHost.open<SmartOnlineContainerActivity>(connect()!!)
        AppHost.runUntil(500) { false }
        // The phone is taken off Wi-Fi before the drop, so the reconnect finds no network.
        AppHost.wifi(false)
        tv.dropChannels()
        // The Wi-Fi popup is found by its view tag.
        val popup = { remote.window.decorView.findViewWithTag<InfoDialog>(606055) }
        assertTrue(AppHost.runUntil { popup() != null })
        AppHost.tap(remote, popup()!!.binding.btn) // still off Wi-Fi: the popup stays
        AppHost.runUntil(1_000) { false }
        assertNotNull(popup())
        // Back on Wi-Fi, the same button now reconnects and removes the popup.
        AppHost.wifi(true)
        AppHost.tap(remote, popup()!!.binding.btn)
        assertTrue(AppHost.runUntil { remote.isConnected() && popup() == null })
        homeKeyArrives(remote)
    }

    @Test
    fun aKeyAfterTheTvIsGoneReportsNoConnection() {
        val remote = AppHost.open<SmartOnlineContainerActivity>(connect()!!)
        tv.stop() // the TV drops off the network; the app sees its channel close
        AppHost.runUntil(1_000) { false }
        AppHost.tap(remote, remote.findViewById(R.id.homeBtn))
        // Robolectric's ShadowLog keeps the app's log lines; the failed send is logged under the
        // Crashlytics tag with this message.
        assertTrue(AppHost.runUntil { ShadowLog.getLogsForTag("Crashlytics").any { it.msg == "MA: send failed: Error 1: No connection" } })
    }

    @Test
    fun blockedTheAppOpensTheInstructions() {
        // The TV refuses the app, so pairing fails.
        tv.mode(StandInTv.Mode.BLOCK)
        val next = connect()
        assertEquals(InstructionsActivityNew::class.java.name, next?.component?.className)
        // A blocked connect saves no device.
        assertTrue(AppHelpers.loadSavedDevices().isEmpty())
        val instructions = AppHost.open<InstructionsActivityNew>(next!!)
        AppHost.runUntil(500) { false }
        assertFalse(instructions.isFinishing)
        assertTrue(AppHost.shows(instructions.binding.root, instructions.getString(R.string.unblock_step1)))
        (instructions.binding.continueButton.parent.parent as NestedScrollView).fullScroll(View.FOCUS_DOWN) // the steps' end
        AppHost.runUntil(500) { false }
        AppHost.tap(instructions, instructions.binding.continueButton) // from the connection: back to the search
        assertEquals(SearchActivityNew::class.java.name, AppHost.nextScreen()?.component?.className)
    }

    @Test
    fun unansweredTheScreenReportsTheFailureAfterTheReconnects() {
        tv.mode(StandInTv.Mode.NO_ANSWER)
        // 200 ms per try keeps all four tries well inside the test's waits.
        SocketConnector.TIMEOUT_MS = 200
        // connect returns null because no screen follows the connection screen within 1 s.
        assertEquals(null, connect(wait = 1_000))
        val screen = AppHost.screens.last().get() as ConnectionActivity
        // the failure view's message (the screen then starts over underneath it)
        val message = screen.getString(R.string.cant_connect)
        assertTrue(AppHost.runUntil(10_000) { screen.binding.messageTV.text.toString() == message })
        // the first try and three reconnects, each on both channels
        assertEquals(4, tv.log().count { it.startsWith("channel wss") && it.endsWith("no answer") })
    }
}
