/*
 * Follows the start from App.onCreate through RootActivity to the first screen. Each test begins
 * with a fresh process and config, sets the Wi-Fi, builds RootActivity and checks which screen it
 * starts next. It also checks the values stored under startup_count and
 * fetched_remote_config_once. configMissingAKey drops one key from the shipped defaults, so the
 * app needs a fetch before sign-in; without network, that path ends at the Wi-Fi dialog instead of
 * a screen.
 */
package com.bravovik.remoteforsamsung

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.ConfigHolder
import app.config.RemoteConfigKeys
import app.multiplex.MultiHandler
import com.bravovik.remoteforsamsung.remoteselect.RemoteSelectActivity
import com.bravovik.remoteforsamsung.startup.RootActivity
import com.bumptech.glide.f
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** From App.onCreate and RootActivity to the first screen. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @Before
    fun freshConfig() = AppHost.newProcess()

    /** A config holder whose shipped defaults lack the first key the app cannot start without. */
    private fun configMissingAKey() {
        val config = MultiHandler.createRemoteConfig()
        // Only the defaults lose the key; the holder built below is installed in place of the
        // app's own.
        config.defaultsStore.peek().configs.remove(RemoteConfigKeys.keys.first())
        ConfigHolder.instance = MultiHandler(config, 27)
    }

    @Test
    fun firstStartReachesTheRemoteTypePicker() {
        AppHost.wifi(true)
        Robolectric.buildActivity(RootActivity::class.java).setup()
        val next = AppHost.nextScreen()
        assertEquals(RemoteSelectActivity::class.java.name, next?.component?.className)
        // One start counts once.
        assertEquals(1, f.z().getInt("startup_count", 0))
        // every key was there: no fetch before sign-in
        assertFalse(f.z().getBoolean("fetched_remote_config_once", false))
        val picker = AppHost.open<RemoteSelectActivity>(next!!)
        assertNotNull(find(picker.window.decorView) { it is TextView && it.isShown && it.text.toString() == picker.getString(R.string.remote_type_smart) })
    }

    @Test
    fun aMissingConfigKeyWithoutNetworkShowsTheNoWifiDialogAndOpensNothing() {
        AppHost.wifi(false)
        configMissingAKey()
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // Waits 2 s and expects no screen to have been started.
        assertNull(AppHost.nextScreen(2_000))
        val text = root.getString(R.string.connect_to_wifi)
        assertNotNull(find(root.window.decorView) { it is TextView && it.isShown && it.text.toString() == text })
    }

    @Test
    fun aMissingConfigKeyFetchesTheConfigBeforeSignIn() {
        AppHost.wifi(true)
        configMissingAKey()
        Robolectric.buildActivity(RootActivity::class.java).setup()
        val next = AppHost.nextScreen()
        assertEquals(RemoteSelectActivity::class.java.name, next?.component?.className)
        // With Wi-Fi, the missing key is fetched and the start still reaches the remote type
        // picker.
        assertTrue(f.z().getBoolean("fetched_remote_config_once", false))
    }

    /**
     * Depth first: the view itself if it matches, else the first match among its children in
     * order, else null.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }
}
