package app.interstitial

import ads.AdListener

/**
 * Listener of an interstitial: its full-screen events (an [AdListener], so the forwarding listener
 * can relay to it) plus the manager's load and show steps.
 */
abstract class InterstitialListener : AdListener() {
    /**
     * Empty bodies, so subclasses override only the events they need.
     */
    override fun onLoaded() {}
    override fun onFailed() {}
    open fun onPopping() {}
}
