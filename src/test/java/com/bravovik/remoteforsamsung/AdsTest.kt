/*
 * Checks the ads and the remove-ads purchase under Robolectric, with AppHost opening screens as
 * the system would. Each test starts from a new app state on Wi-Fi and closes every screen
 * afterwards. With no store reachable, the restore check clears the paid flag. The tests also
 * check that the search banner appears or stays hidden, and that the interstitial waits out its
 * configured interval.
 */
package com.bravovik.remoteforsamsung

import adsmanager.AdsManager
import android.content.Intent
import android.os.Looper
import app.ads2.MainActivity
import app.removeads.purchase.PurchaseState
import com.bravovik.remoteforsamsung.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import com.bravovik.remoteforsamsung.removeads.RemoveAdsActivity
import com.bravovik.remoteforsamsung.settings.SettingsActivity
import com.bumptech.glide.f
import com.google.android.gms.ads.MobileAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The remove-ads purchase with no store, and the ads the screens place while unpaid. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Before
    fun phoneOnWifi() {
        // Port 1913 is this class's own SSDP address; the other test classes use different ports.
        AppHost.onTheWifi(1913)
        MainActivity.sessionPops = 0 // a new run of the app has popped no interstitial
    }

    @After
    fun closeAll() {
        // Only a test that asks gets failing loads, so this is reset for the next test to load
        // normally.
        MobileAds.failLoads(false)
        AppHost.closeAll()
    }

    @Test
    fun noStoreAnswersSoTheRestoreCheckAndThePurchaseLeaveTheAppUnpaid() {
        AppHost.startApp()
        AdsManager.getInstance().markNoAdsPurchased()
        // the settings' restore check asks the store, which can't be reached: not bought
        AppHost.open<SettingsActivity>(Intent(AppHost.context, SettingsActivity::class.java).putExtra("sender_tag", 1))
        assertTrue(AppHost.runUntil { AdsManager.getInstance().isAdsNeeded })
        val screen = AppHost.open<RemoveAdsActivity>(Intent(AppHost.context, RemoveAdsActivity::class.java))
        assertTrue(AppHost.runUntil { screen.purchaseState == PurchaseState.NO_INTERNET })
        AppHost.tap(screen, screen.binding.actionButton!!)
        // The condition never holds, so this runs the looper and background work for 2 s, giving
        // any state change time to show.
        AppHost.runUntil(2_000) { false }
        assertEquals(PurchaseState.NO_INTERNET, screen.purchaseState)
        assertEquals(screen.getString(2131886707), screen.binding.descriptionTV.text.toString())
        assertTrue(AdsManager.getInstance().isAdsNeeded)
        assertFalse(f.z().getBoolean("is_no_ads_purchased", true))
    }

    @Test
    fun theSearchScreensBannerIsRequestedAndItsContainerRevealed() {
        val search = AppHost.openSearch()
        val container = search.binding.adsContainer
        // Alpha 1 shows the container is fully revealed, not only holding the banner.
        assertTrue(AppHost.runUntil { container.childCount == 1 && container.alpha == 1f })
        assertEquals("stand-in/banner_search", search.banner!!.adUnitId)
        // as high as the adaptive size the code picked for the screen's width
        assertTrue(container.getChildAt(0) === search.banner)
        assertEquals(search.banner!!.adSize!!.getHeightInPixels(search), search.banner!!.height)
    }

    @Test
    fun aFailedBannerLoadLeavesTheContainerHidden() {
        MobileAds.failLoads(true)
        val search = AppHost.openSearch()
        // Waits until the banner exists, so its load was requested; the next 2 s let the failure
        // arrive.
        assertTrue(AppHost.runUntil { search.banner != null })
        AppHost.runUntil(2_000) { false }
        assertEquals(0, search.binding.adsContainer.childCount)
    }

    @Test
    fun paidNoBannerNorInterstitialIsRequested() {
        AppHost.startApp()
        AdsManager.getInstance().markNoAdsPurchased()
        // Opened directly, because openSearch would run startApp again after the purchase was
        // marked.
        val search = AppHost.open<com.bravovik.remoteforsamsung.search.SearchActivityNew>(
            Intent(AppHost.context, com.bravovik.remoteforsamsung.search.SearchActivityNew::class.java))
        AppHost.runUntil(2_000) { false }
        assertNull(search.banner)
        assertEquals(0, search.binding.adsContainer.childCount)
        assertNull(openIrRemote().interstitialManager)
    }

    @Test
    fun theInterstitialShowsOnlyOnceTheIntervalFromTheConfigDefaultsHasPassed() {
        AppHost.startApp()
        val remote = openIrRemote()
        val manager = remote.interstitialManager!!
        assertTrue(AppHost.runUntil { manager.loadedAd != null })
        // the first interstitial comes 60 to 120 s after the screen opened (remote config defaults)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58))
        assertEquals(0, MainActivity.sessionPops)
        assertNotNull(manager.loadedAd)
        // 58 + 63 = 121 s passes the 120 s maximum, so one interstitial has shown and used up the
        // loaded ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(63))
        assertEquals(1, MainActivity.sessionPops)
        assertNull(manager.loadedAd)
    }

    private fun openIrRemote(): MainActivity {
        // Written before the screen is opened, so it is in place when the screen is created.
        f.z().putString("curr_session_state_name", "IR")
        return AppHost.open<OnlineContainerIRActivity>(Intent(AppHost.context, OnlineContainerIRActivity::class.java))
    }
}
