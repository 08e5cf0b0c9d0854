/*
 * Turns the interstitial ad load callback into one listener that gets the loaded ad, or null if
 * loading failed; on success the optional full-screen callback is set on the ad first.
 */
package ads

import app.interstitial.AdLoadListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    onLoaded: AdLoadListener,
    private val fullScreenCallback: FullScreenContentCallback?,
) : InterstitialAdLoadCallback() {
    /**
     * Stored as a function of an ad or null, so both outcomes go through the same listener.
     */
    private val onLoadedCallback: (InterstitialAd?) -> Unit = onLoaded

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        onLoadedCallback.invoke(null)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // Set before the listener runs, so an ad the listener shows at once already reports its
        // full-screen events.
        interstitialAd.fullScreenContentCallback = fullScreenCallback
        onLoadedCallback.invoke(interstitialAd)
    }
}
