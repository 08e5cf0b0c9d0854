package config

import adsmanager.AdsManager

/**
 * Whether banners are shown: only while the "remove ads" product has not been bought.
 */
class AdConfig private constructor() {
    /**
     * Nothing is cached, so each call asks AdsManager again.
     */
    fun isAdEnabledAndShouldAppear(): Boolean = AdsManager.getInstance().isAdsNeeded

    companion object {
        @JvmField
        val instance = AdConfig()
    }
}
