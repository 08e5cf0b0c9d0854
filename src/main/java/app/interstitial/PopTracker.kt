package app.interstitial

/**
 * Follows the shows of one interstitial manager.
 */
class PopTracker(val manager: InterstitialAdManager)
