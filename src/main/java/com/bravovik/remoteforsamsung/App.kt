package com.bravovik.remoteforsamsung

import state.StatusCodes
import localization.LocaleSettings
import app.misc.LanguageStore
import ads.AdsInitializationListener
import android.app.Application
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.bumptech.glide.f
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import scope.SharedScopeFactory
import input.AppServiceProvider
import java.util.UUID
import app.purchase.NoAdsManager
import app.purchase.NoAdsPurchaseCoroutine
import billing.BillingService
import kotlinx.coroutines.coroutineScope
import remotes.RemoteCategory
import remotes.RemoteItem

/**
 * Application entry point that restores stored preferences, night mode, ads and startup counters
 * before any screen runs.
 */
class App : Application(), AppServiceProvider, BillingService {

    companion object {
        /**
         * The current instance of this app
         */
        var instance: App? = null

        /**
         * The current saved device
         */
        var savedDevice: SavedContactableDevice? = null

        /**
         * The current device
         */
        var currentDevice: ContactableDevice? = null

        /**
         * The current state of the app
         */
        var appState: StatusCodes? = null

        /**
         * The shared scope of this app, created lazily
         */
        val sharedScope = lazy(SharedScopeFactory)

        /**
         * The device being connected to, under the name the connection screens use: the current
         * device (the connection clears it once the device is saved).
         */
        var pendingDevice: ContactableDevice?
            get() = currentDevice
            set(value) { currentDevice = value }

        /**
         * The connected device, under the name the remote screen uses: the saved device, which
         * power (Wake-on-LAN), the device dialog and the settings read while connected.
         */
        var connectedDevice: SavedContactableDevice?
            get() = savedDevice
            set(value) { savedDevice = value }

        /** The active remote session, under the names the features use. */
        val currentAdapter: StatusCodes? get() = appState
        /** The app's own services (the purchases' restore check), under the name the settings use. */
        val appService: Any? get() = instance
        val appServices: StatusCodes? get() = appState

        /** What the last connection was made to: the app state, under the name the connection screen sets. */
        var currentTarget: Any?
            get() = appState
            set(value) { appState = value as StatusCodes? }

        /** Which features the top bar offers; set by the screen that shows it. */
        var featureConfig: features.FeatureConfig? = null

    }

    override fun onCreate() {
        super.onCreate()
        // Set first so code reached from the rest of onCreate can already read App.instance.
        instance = this

        // prepare tablet info
        f.z().g("is_tablet", resources.getBoolean(R.bool.isTablet))

        // set the language
        LanguageStore.getCurrentLanguage(this)?.let { LocaleSettings.languageCode = it.languageCode }

        // set the default uimode
        val uiMode = f.z().b("current_ui_mode", -1)
        // A stored value of -1 means no mode was ever saved, so the system night flag decides
        // instead.
        val appCompatDelegateUiMode = if (uiMode == -1) {
            // try to guess
            val configuration = resources.configuration
            // Only the night bits of uiMode are compared; an undefined night state falls back to
            // day mode.
            when (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> AppCompatDelegate.MODE_NIGHT_NO
                Configuration.UI_MODE_NIGHT_YES -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_NO
            }
        } else {
            uiMode
        }
        // Applied here so the first activity already starts in the chosen mode.
        AppCompatDelegate.setDefaultNightMode(appCompatDelegateUiMode)

        // initialize ads
        try {
            // Ad setup failures are logged to Crashlytics and swallowed so startup continues.
            MobileAds.initialize(this, AdsInitializationListener())
        } catch (e: Exception) {
            val cause = "Ads crashed on: ${e.localizedMessage}"
            FirebaseCrashlytics.getInstance().log("app: $cause")
        }

        // count the startups
        val startupCount = f.z().b("startup_count", 0) + 1
        f.z()
            .h(startupCount, "startup_count")

        // first startup, auto connect on
        if (startupCount == 1) {
            f.z().g("auto_connect_on", true)
        }

        f.A()

        // Generated only when absent, so the id stays stable across launches.
        if (f.z().d("unique_device_id", null) == null) {
            // Twelve hex characters taken from a random UUID with its dashes removed.
            val uuId = UUID.randomUUID().toString().replace("-", "").substring(0, 12)
            f.z().k("unique_device_id", uuId)
        }

    }

    /** The active remote session, which the touch pad page's strip works with. */
    override fun connection(): Any? = appState

    /** Asks the store again whether "remove ads" was bought, and keeps its answer in is_no_ads_purchased. */
    override suspend fun refreshPurchases() {
        coroutineScope { NoAdsPurchaseCoroutine(NoAdsManager.instanceHolder.value, this@App, getString(R.string.product_id_small)).invoke(this) }
    }

}

/**
 * The IR remote used last, as stored under "last_used_remote_name" and "_category", or null when
 * none (or no known category) is stored. Callers ask it of App.instance, which may be null.
 */
fun App?.lastUsedRemote(): RemoteItem? {
    val name = f.z().getString("last_used_remote_name", null) ?: return null
    val categoryName = f.z().getString("last_used_remote_category", null) ?: return null
    val category = RemoteCategory.values().firstOrNull { it.name == categoryName } ?: return null
    return RemoteItem().also {
        it.name = name
        it.category = category
    }
}
