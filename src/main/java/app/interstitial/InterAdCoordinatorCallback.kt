package app.interstitial

/**
 * The screen an interstitial manager shows its ads on.
 */
interface InterAdCoordinatorCallback
