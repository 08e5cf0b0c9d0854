package app.online

/** A screen whose keyboard dialog gives way to an interstitial. */
interface SearchListener {
    /** An interstitial closed; the keyboard dialog's text is kept for later. */
    fun onInterstitialDismissed()
}
