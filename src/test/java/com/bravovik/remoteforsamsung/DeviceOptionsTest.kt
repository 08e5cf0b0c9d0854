/*
 * Drives the device-options sheet of the search screen under Robolectric: one test saves a device,
 * marks it last used, renames it and then forgets it; the other finds a TV served by StandInTv
 * over SSDP and reads its details sheet. Each test starts with AppHost.onTheWifi and ends with
 * AppHost.closeAll, and both reach the sheet through the options helper, which opens the menu of a
 * list's first row. Progress is awaited by polling with AppHost.runUntil, except where a control
 * needs a fixed settling span.
 */
package com.bravovik.remoteforsamsung

import android.view.View
import android.widget.EditText
import app.helpers.AppHelpers
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import com.bumptech.glide.f
import device.details.BottomDeviceDetailsView
import devicedetails.DeviceDetailsServiceTextItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.StandInTv

/** The options of a saved or found device: rename, forget, details. */
@RunWith(RobolectricTestRunner::class)
class DeviceOptionsTest {

    @Before
    fun phoneOnWifi() {
        // The second test starts its SSDP responder on the same 1901, so the two values go
        // together.
        AppHost.onTheWifi(1901)
    }

    @After
    fun stopAll() {
        AppHost.closeAll()
    }

    /** A finger's tap on [id] of [screen], for the controls that act on touch rather than on click. */
    private fun tap(screen: SearchActivityNew, id: Int) {
        // The tap goes through AppHost rather than performClick, and then the app runs for a fixed
        // 300 with a condition that never holds, so the next tap comes after this one has been
        // handled.
        AppHost.tap(screen, screen.window.decorView.findViewById(id))
        AppHost.runUntil(300) { false }
    }

    private fun options(list: androidx.recyclerview.widget.RecyclerView) {
        // Waits until the list has bound its first row; without the wait the holder lookup below
        // can be null and the !! would throw.
        assertTrue(AppHost.runUntil { list.findViewHolderForAdapterPosition(0) != null })
        // Only row 0 is used, so each test arranges for the device it wants to be the first one
        // listed.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.optionsIv).performClick()
        AppHost.runUntil(300) { false }
    }

    @Test
    fun aSavedDeviceIsRenamedThenForgotten() {
        // Saved with no token, MACs, connector or port; with exactly one saved device, the
        // single() calls below are valid.
        AppHelpers.saveDevice(SavedContactableDevice("SamsungAdapter", baseName = "Kitchen", ip = "127.0.0.4", token = null, macs = arrayListOf(), lastConnectorName = null, lastConnectedPort = null))
        // Marking the device last used lets the forget step also be checked to clear this key.
        f.z().putString("last_used_device_id", AppHelpers.loadSavedDevices().single().id)
        val screen = AppHost.openSearch()
        options(screen.binding.myDevicesRV)
        val root = screen.window.decorView
        root.findViewById<View>(R.id.editIv).performClick()
        assertTrue(AppHost.runUntil { root.findViewById<EditText>(R.id.deviceNicknameTv) != null })
        root.findViewById<EditText>(R.id.deviceNicknameTv).setText("Den")
        // No confirm button is pressed, so the saved list is polled until the typed nickname shows
        // up in it.
        assertTrue(AppHost.runUntil { AppHelpers.loadSavedDevices().single().nickname == "Den" })
        // Back, then the destructive option, then the dialog's positive answer; these controls act
        // on touch, so they go through tap.
        tap(screen, R.id.backBtn)
        tap(screen, R.id.destructiveBtn)
        tap(screen, R.id.positiveBtn)
        assertTrue(AppHost.runUntil { AppHelpers.loadSavedDevices().isEmpty() })
        // Forgetting the last-used device also removes its last_used_device_id entry.
        assertEquals(null, f.z().getString("last_used_device_id", null))
    }

    @Test
    fun theDetailsOfAFoundTvListItsDescriptionAndApiFields() {
        val tv = StandInTv.start("Living Room", "127.0.0.2")
        // Only one TV answers discovery, so row 0 of the found list is that TV.
        val ssdp = StandInTv.startSsdp("127.0.0.1:1901", listOf(tv))
        try {
            val screen = AppHost.openSearch()
            options(screen.binding.availableDevicesRV)
            val details = screen.window.decorView.findViewWithTag<BottomDeviceDetailsView>("BottomDeviceDetailsDialogView")
            val groups = details.componentsAdapter!!.groups.entries
            // The entries view is read live, so this polls until both groups have loaded.
            assertTrue(AppHost.runUntil { groups.size == 2 })
            val values = groups.flatMap { it.items }.filterIsInstance<DeviceDetailsServiceTextItem>().map { it.value }
            // The values must include the model string, the TV's MAC and the maker name from its
            // description; the assertion message prints every value when it fails.
            assertTrue(values.toString(), values.containsAll(listOf("UE43TU7100", tv.mac(), "Samsung Electronics")))
            // Shows that the details were also fetched from the TV's /api/v2/ HTTP path and not
            // only from its description.
            assertTrue(tv.log().any { it.startsWith("GET /api/v2/") })
            // a group's tap opens it, and a row's tap shows what the row means
            AppHost.tap(screen, details.binding.deviceComponentsRv.getChildAt(0))
            val rows = ArrayList<View>()
            // findViewsWithText appends matches to rows, and the poll repeats until the opened
            // group shows that row.
            assertTrue(AppHost.runUntil(2_000) { details.findViewsWithText(rows, "Samsung SmartTV", View.FIND_VIEWS_WITH_TEXT); rows.isNotEmpty() })
            AppHost.tap(screen, rows.first())
            assertTrue(AppHost.runUntil(2_000) { details.detailsPopup.shownItem != null })
        } finally {
            // Stopped in finally, so a failed assertion does not leave the responder or the TV
            // running.
            ssdp.stop(); tv.stop()
        }
    }
}
