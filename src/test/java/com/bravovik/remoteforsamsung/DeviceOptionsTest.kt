package com.bravovik.remoteforsamsung

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.discovery.ServiceSearcher
import app.helpers.AppHelpers
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import device.details.BottomDeviceDetailsView
import devicedetails.DeviceDetailsServiceTextItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import tv.StandInTv

/** J6: the options of a saved or found device: rename, forget, details. */
@RunWith(RobolectricTestRunner::class)
class DeviceOptionsTest {
    private var search: ActivityController<SearchActivityNew>? = null

    @Before
    fun phoneOnWifi() {
        System.setProperty("ssdp.group", "127.0.0.1:1901")
        AppHost.newProcess()
        AppHost.wifi(true)
    }

    @After
    fun stopAll() {
        search?.pause()?.destroy()
        ServiceSearcher.instance.stopSearch(shouldReportAsDone = false)
    }

    private fun openSearch(): SearchActivityNew {
        AppHost.startApp()
        search = Robolectric.buildActivity(SearchActivityNew::class.java).setup()
        AppHost.announceNetwork()
        return search!!.get()
    }

    /** A finger's tap, for the controls that act on touch rather than on click. */
    private fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        AppHost.runUntil(300) { false }
    }

    private fun options(list: androidx.recyclerview.widget.RecyclerView) {
        assertTrue(AppHost.runUntil { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.optionsIv).performClick()
        AppHost.runUntil(300) { false }
    }

    @Test
    fun aSavedDeviceIsRenamedThenForgotten() {
        AppHelpers.saveDevice(SavedContactableDevice("SamsungAdapter", baseName = "Kitchen", ip = "127.0.0.4", token = null, macs = arrayListOf(), lastConnectorName = null, lastConnectedPort = null))
        AppHost.context.getSharedPreferences(AppHost.context.packageName + "_preferences", 0).edit()
            .putString("last_used_device_id", AppHelpers.loadSavedDevices().single().id).commit()
        val screen = openSearch()
        options(screen.binding.myDevicesRV)
        val root = screen.window.decorView
        root.findViewById<View>(R.id.editIv).performClick()
        assertTrue(AppHost.runUntil { root.findViewById<EditText>(R.id.deviceNicknameTv) != null })
        root.findViewById<EditText>(R.id.deviceNicknameTv).setText("Den")
        assertTrue(AppHost.runUntil { AppHelpers.loadSavedDevices().single().nickname == "Den" })
        tap(root.findViewById(R.id.backBtn))
        tap(root.findViewById(R.id.destructiveBtn))
        tap(root.findViewById(R.id.positiveBtn))
        assertTrue(AppHost.runUntil { AppHelpers.loadSavedDevices().isEmpty() })
        val prefs = AppHost.context.getSharedPreferences(AppHost.context.packageName + "_preferences", 0)
        assertEquals(null, prefs.getString("last_used_device_id", null))
    }

    @Test
    fun theDetailsOfAFoundTvListItsDescriptionAndApiFields() {
        val tv = StandInTv.start("Living Room", "127.0.0.2")
        val ssdp = StandInTv.startSsdp("127.0.0.1:1901", listOf(tv))
        try {
            val screen = openSearch()
            options(screen.binding.availableDevicesRV)
            val details = screen.window.decorView.findViewWithTag<BottomDeviceDetailsView>("BottomDeviceDetailsDialogView")
            val groups = details.componentsAdapter!!.groups.entries
            assertTrue(AppHost.runUntil { groups.size == 2 })
            val values = groups.flatMap { it.items }.filterIsInstance<DeviceDetailsServiceTextItem>().map { it.value }
            assertTrue(values.toString(), values.containsAll(listOf("UE43TU7100", tv.mac(), "Samsung Electronics")))
            assertTrue(tv.log().any { it.startsWith("GET /api/v2/") })
        } finally {
            ssdp.stop(); tv.stop()
        }
    }
}
