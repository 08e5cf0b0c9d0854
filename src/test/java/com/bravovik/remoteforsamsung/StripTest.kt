package com.bravovik.remoteforsamsung

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cast.CastMode
import app.strip.CollectionStripView
import app.topstrip.ui.IdentifiedStripItem
import app.topstrip.ui2.TouchPadListener
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import com.bravovik.remoteforsamsung.topstrip.top.TopStripView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.StandInTv

/** The touch pad page's quick-key strip: a key added from its bank is saved and shown again. */
@RunWith(RobolectricTestRunner::class)
class StripTest {
    private lateinit var tv: StandInTv
    private lateinit var ssdp: StandInTv.SsdpResponder

    @Before
    fun tvOnTheWifi() {
        System.setProperty("ssdp.group", "127.0.0.1:1907")
        System.setProperty("wol.broadcast", "127.0.0.1")
        AppHost.newProcess()
        AppHost.wifi(true)
        tv = StandInTv.start("Living Room", "127.0.0.7")
        ssdp = StandInTv.startSsdp("127.0.0.1:1907", listOf(tv))
    }

    @After
    fun stopAll() {
        AppHost.closeAll()
        ssdp.stop(); tv.stop()
    }

    /** From the app's start, connects to the TV (found, or [saved]) and opens the touch pad page; returns its strip. */
    private fun touchPad(saved: Boolean): Pair<SmartOnlineContainerActivity, TopStripView> {
        val search = AppHost.openSearch()
        val list = if (saved) search.binding.myDevicesRV else search.binding.availableDevicesRV
        assertTrue(AppHost.runUntil { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemLayout).performClick()
        AppHost.open<android.app.Activity>(AppHost.nextScreen()!!)
        val remote = AppHost.open<SmartOnlineContainerActivity>(AppHost.nextScreen(30_000)!!)
        remote.onCastModeSelected(CastMode.TOUCH_PAD)
        val strip = { (remote.currentChild() as TouchPadListener).binding!!.topStripView }
        assertTrue(AppHost.runUntil { strip().maxStripItems > 0 })
        AppHost.runUntil(500) { false }
        return remote to strip()
    }

    @Test
    fun theQuickKeyStripKeepsAnAddedKeyAcrossARestartOfTheScreen() {
        val (remote, strip) = touchPad(saved = false)
        AppHost.tap(remote, strip.binding.editBtn)
        val container = remote.findViewById<ViewGroup>(R.id.topStripContainer)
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
        remote.finish()

        val (again, restored) = touchPad(saved = true)
        assertEquals("general_info", (restored.listAdapter.items[0] as IdentifiedStripItem).id)
        AppHost.tap(again, restored.binding.itemsRV.getChildAt(0))
        assertTrue(AppHost.runUntil { tv.log().any { it.startsWith("KEY ") } })
        assertEquals(listOf("KEY KEY_INFO Click"), tv.log().filter { it.startsWith("KEY ") })
    }
}
