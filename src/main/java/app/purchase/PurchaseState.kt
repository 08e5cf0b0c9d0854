package app.purchase

import adsmanager.AdsManager

/** The app's purchase state holder (one instance). */
class PurchaseState {

    /** Ads are shown until the "remove ads" product has been bought. */
    fun isAdsEnabled(): Boolean = AdsManager.getInstance().isAdsNeeded

    /**
     * Made once, on the first read of value; DEFAULT is another instance.
     */
    companion object {
        @JvmField
        val lazyInstance: Lazy<PurchaseState> = lazy { PurchaseState() }
    }
}
