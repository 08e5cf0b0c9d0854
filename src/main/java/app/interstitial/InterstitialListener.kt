package app.interstitial

import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Listener of an interstitial: its full-screen events plus the manager's load and show steps.
 */
abstract class InterstitialListener : FullScreenContentCallback() {
    open fun onLoaded() {}
    open fun onFailed() {}
    open fun onPopping() {}
}
