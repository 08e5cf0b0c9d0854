/*
 * Tests settings choices by their effects elsewhere: the vibration on a remote key press, the
 * night mode applied when App starts, and the screen that the start opens after the remote type
 * changes. Each test starts one StandInTv and an SSDP responder on the phone's Wi-Fi;
 * settingsFromTheRemote then connects through the search and connection screens to the smart
 * remote and opens SettingsActivity from its top bar. The after step closes the app before it
 * stops the responder and the TV.
 */
package com.bravovik.remoteforsamsung

import android.os.Vibrator
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.remoteforsamsung.connect.ConnectionActivity
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import com.bravovik.remoteforsamsung.remoteselect.RemoteSelectActivity
import com.bravovik.remoteforsamsung.settings.SettingsActivity
import com.bumptech.glide.f
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.StandInTv

/** The settings screen, opened from the remote screen's top bar; each choice is read back where it is used. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // every section of the settings list on the screen at once
class SettingsTest {
    private lateinit var tv: StandInTv
    private lateinit var ssdp: StandInTv.SsdpResponder

    @Before
    fun tvOnTheWifi() {
        // The 1912 matches the port the SSDP responder is started on below.
        AppHost.onTheWifi(1912)
        tv = StandInTv.start("Living Room", "127.0.0.12")
        ssdp = StandInTv.startSsdp("127.0.0.1:1912", listOf(tv))
    }

    @After
    fun stopAll() {
        AppHost.closeAll()
        ssdp.stop(); tv.stop()
    }

    /** From the app's start, connects to the TV and opens the settings from the remote screen's top bar. */
    private fun settingsFromTheRemote(): Pair<SmartOnlineContainerActivity, SettingsActivity> {
        val search = AppHost.openSearch()
        assertTrue(AppHost.runUntil { search.binding.availableDevicesRV.findViewHolderForAdapterPosition(0) != null })
        // Clicking the row's itemLayout starts connecting to the only TV found.
        search.binding.availableDevicesRV.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemLayout).performClick()
        AppHost.open<ConnectionActivity>(AppHost.nextScreen()!!)
        // Connecting can take a while, so the wait for the remote screen is raised to 30_000.
        val remote = AppHost.open<SmartOnlineContainerActivity>(AppHost.nextScreen(30_000)!!)
        AppHost.runUntil(500) { false }
        AppHost.tap(remote, remote.binding.topBar.binding.tbvSettings)
        val settings = AppHost.open<SettingsActivity>(AppHost.nextScreen()!!)
        AppHost.runUntil(300) { false }
        return remote to settings
    }

    private fun <T : View> SettingsActivity.row(id: Int): T {
        val list: RecyclerView = binding.recyclerView
        // Returns the first laid-out row holding a view with that id; firstNotNullOf throws
        // NoSuchElementException when no child has one, and the tall h1000dp screen keeps every
        // row laid out.
        return (0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<T>(id) }
    }

    @Test
    fun vibrateSwitchedOffAKeyPressDoesNotVibrateAndOnAgainItDoes() {
        val (remote, settings) = settingsFromTheRemote()
        // The shadow vibrator keeps the duration of the last vibration.
        val vibrator = shadowOf(remote.getSystemService(Vibrator::class.java))
        val vibrate = settings.row<View>(R.id.vibrate_item)
        // Vibration starts switched on, so the first tap turns it off and the second turns it back
        // on.
        for (on in listOf(false, true)) {
            AppHost.tap(settings, vibrate)
            AppHost.runUntil(300) { false }
            AppHost.tap(remote, remote.findViewById(R.id.homeBtn))
            AppHost.runUntil(300) { false }
            // 80 while vibration is on; 0 after it is switched off shows that the key press did
            // not vibrate.
            assertEquals(if (on) 80L else 0L, vibrator.milliseconds)
        }
    }

    @Test
    fun theDarkThemeChosenIsTheNightModeAppAppliesAtTheNextStart() {
        val (_, settings) = settingsFromTheRemote()
        AppHost.tap(settings, settings.row(R.id.item_settings_apperance_item_model_night_rb))
        AppHost.runUntil(300) { false }
        // Reset to day mode first, so that only App.onCreate can set night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        (settings.application as App).onCreate() // the next start
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theRemoteTypeSwitchedToTheIrDongleIsThePickersAndTheStartsChoice() {
        val (_, settings) = settingsFromTheRemote()
        // The stored state is set to SMART, as the picker would store it, so that the switch to
        // INPUT can be seen.
        f.z().putString("curr_session_state_name", "SMART") // as the picker stored it
        AppHost.tap(settings, settings.row(R.id.ir_button))
        AppHost.runUntil(500) { false }
        AppHost.tap(settings, settings.findViewById(R.id.learn_more_desc)) // the dialog's switch
        // Confirming the switch opens the picker.
        assertEquals(RemoteSelectActivity::class.java.name, AppHost.nextScreen()?.component?.className)
        assertEquals("INPUT", f.z().getString("curr_session_state_name", null))
        AppHost.closeAll()
        // no IR remote saved yet: the start opens the picker, where SMART went to the search screen
        assertEquals(RemoteSelectActivity::class.java.name, AppHost.startApp().component?.className)
    }
}
