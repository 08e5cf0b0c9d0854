package adsmanager

import com.bumptech.glide.f

/**
 * Whether the app shows ads: it does until the "remove ads" product has been bought, which is
 * kept in the preference "is_no_ads_purchased".
 */
class AdsManager private constructor() {

    /**
     * Read from the preferences on every access, so a purchase takes effect at once. An absent key
     * means ads are shown.
     */
    val isNoAdsPurchased: Boolean
        get() = f.z().getBoolean("is_no_ads_purchased", false)

    val isAdsNeeded: Boolean
        get() = !isNoAdsPurchased

    fun markNoAdsPurchased() {
        f.z().putBoolean("is_no_ads_purchased", true)
    }

    companion object {
        /**
         * The default mode of lazy synchronizes creation, so only one instance is made.
         */
        private val shared by lazy { AdsManager() }

        @JvmStatic
        fun getInstance(): AdsManager = shared
    }
}
