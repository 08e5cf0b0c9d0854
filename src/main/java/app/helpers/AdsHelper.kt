package app.helpers

import adsmanager.AdsManager

/**
 * Whether ads may be shown right now.
 */
class AdsHelper private constructor() {
    /**
     * Asked of AdsManager on every call; this helper caches nothing.
     */
    fun currentValue(): Boolean = AdsManager.getInstance().isAdsNeeded

    companion object {
        private val shared by lazy { AdsHelper() }

        @JvmStatic
        fun getInstance(): AdsHelper = shared
    }
}
