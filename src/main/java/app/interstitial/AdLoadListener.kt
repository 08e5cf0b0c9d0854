package app.interstitial

import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Handles the result of an interstitial ad load request
 */
class AdLoadListener(private val manager: InterstitialAdManager, private val showWhenLoaded: Boolean) : (InterstitialAd?) -> Unit {
    override fun invoke(adResult: InterstitialAd?) {
        // The flag is stored on the manager so a retry after failure (onLoadFailed) reuses it.
        manager.showPending = showWhenLoaded

        // when we successfully load the ad
        if (adResult != null) {
            manager.loadedAd = adResult
            manager.loadAttempts = 0
            manager.state.postValue(AdState.IDLE)
            manager.listener?.onLoaded()

            // Cleared before showing so a later load does not pop the ad a second time.
            if (manager.showPending) {
                manager.showPending = false
                manager.showAd()
            }
            // if we failed to load the ad, then try again, or stop if we have failed too many times
        } else {
            manager.listener?.onFailed()
            // Counts the failure and either retries with showPending or stops after
            // maxLoadAttempts.
            manager.onLoadFailed()
        }
    }
}
