package app.interstitial

import com.google.android.gms.ads.AdError

/**
 * An interstitial listener that a screen gives to its manager to hear of the ad it got, its
 * closing and a failure.
 */
abstract class InterstitialCallback : InterstitialListener() {
    open fun onAdReceived(ad: AdError) {}
    open fun onAdClosed() {}
    open fun onAdFailed() {}

    /**
     * Full-screen events map to the simpler hooks; the show error is dropped.
     */
    override fun onAdDismissedFullScreenContent() = onAdClosed()
    override fun onAdFailedToShowFullScreenContent(error: AdError) = onAdFailed()
}
