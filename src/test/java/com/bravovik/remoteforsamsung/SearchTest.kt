/*
 * Covers device discovery and manual connection under Robolectric: StandInTv instances are
 * started, an SSDP responder advertises them, and the search screen's adapters are read back. Each
 * test begins with AppHost.onTheWifi; the after step closes the app and then stops the responder
 * and every TV in tvs, so a test only needs to store whatever it starts in these fields. One test
 * calls SsdpResponseParser directly, with no screen at all.
 */
package com.bravovik.remoteforsamsung

import android.view.View
import android.view.inputmethod.EditorInfo
import app.helpers.AppHelpers
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import com.bravovik.remoteforsamsung.connect.ConnectionActivity
import com.bravovik.remoteforsamsung.vellator.VellaTorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ssdp.SsdpClient
import ssdp.SsdpResponseParser
import tv.StandInTv

/** Finding TVs, saved devices and connecting by a typed IP address, on the stand-in TVs. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * TVs the current test started; all of them are stopped in the after step.
     */
    private val tvs = ArrayList<StandInTv>()
    /**
     * Null when a test starts no responder, and the after step's ?. then skips it.
     */
    private var ssdp: StandInTv.SsdpResponder? = null

    @Before
    fun phoneOnWifi() {
        AppHost.onTheWifi(1901)
    }

    @After
    fun stopAll() {
        AppHost.closeAll()
        ssdp?.stop()
        tvs.forEach { it.stop() }
    }

    @Test
    fun theSearchScreenListsEachStandInTvFoundOverSsdp() {
        tvs += StandInTv.start("Living Room", "127.0.0.2")
        tvs += StandInTv.start("Bedroom", "127.0.0.3")
        ssdp = StandInTv.startSsdp("127.0.0.1:1901", tvs)
        val screen = AppHost.openSearch()
        val rows = screen.availableDevicesListAdapter.devices
        // Discovery is asynchronous, so this polls until both TVs are listed.
        assertTrue(AppHost.runUntil { rows.size == 2 })
        // Compared as a set of name and address pairs, so the order in which they arrive does not
        // matter.
        assertEquals(setOf("Living Room" to "127.0.0.2", "Bedroom" to "127.0.0.3"), rows.map { it.name to it.ip }.toSet())
        assertEquals(2, screen.binding.availableDevicesRV.adapter!!.itemCount)
    }

    @Test
    fun aSearchAnswersPortIsReadFromItsLocationsHostAlone() {
        // Builds a minimal SSDP reply around the given LOCATION and returns the port the parser
        // reads from it.
        val port = { location: String -> SsdpResponseParser("HTTP/1.1 200 OK\r\nLOCATION: $location\r\nUSN: uuid:tv\r\n\r\n", SsdpClient(null), "127.0.0.9").parse().port }
        assertEquals(8001, port("http://127.0.0.9:8001/dmr?v=15"))
        // A port in the host part is read even when the path carries a query; with no port in the
        // host, the result is null rather than a default.
        assertEquals(null, port("http://127.0.0.9/dmr"))
    }

    @Test
    fun aSavedDeviceShowsUnderMyDevices() {
        AppHelpers.saveDevice(SavedContactableDevice("SamsungAdapter", baseName = "Kitchen", ip = "127.0.0.4", token = null, macs = arrayListOf(), lastConnectorName = null, lastConnectedPort = null))
        val screen = AppHost.openSearch()
        assertEquals(View.VISIBLE, screen.binding.myDevicesRV.visibility)
        assertEquals(listOf("Kitchen"), screen.myDevicesListAdapter.deviceList.items!!.map { it.nickname })
    }

    @Test
    fun withoutWifiTheOfflineBannerShowsAndNothingIsListed() {
        AppHost.wifi(false)
        val screen = AppHost.openSearch()
        // There is no condition to wait for, so the screen runs for a fixed 500 before the banner
        // is checked.
        AppHost.runUntil(500) { false }
        assertTrue(screen.findOfflineBanner()?.isShown == true)
        assertEquals(0, screen.availableDevicesListAdapter.devices.size)
    }

    @Test
    fun aTypedAddressOpensTheConnectionScreenAndTheFilterRefusesABadOne() {
        val screen = AppHost.openSearch()
        screen.binding.manualDeviceContainerView.performClick()
        val manual = AppHost.open<VellaTorActivity>(AppHost.nextScreen()!!)
        val field = manual.findViewById<android.widget.EditText>(R.id.ipET)!!
        field.setText("127.0.0.25")
        field.text.append("6") // 256 is no address block
        // The rejected keystroke leaves the earlier text whole rather than cutting it.
        assertEquals("127.0.0.25", field.text.toString())
        // The keyboard's done action submits the field.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val next = AppHost.nextScreen()
        assertEquals(ConnectionActivity::class.java.name, next?.component?.className)
        // The typed address becomes the current device.
        assertEquals("127.0.0.25", App.currentDevice?.ip)
        // The default is true, so reading false shows that the extra was written as false.
        assertEquals(false, next!!.getBooleanExtra("is_device_discovered", true))
    }
}
