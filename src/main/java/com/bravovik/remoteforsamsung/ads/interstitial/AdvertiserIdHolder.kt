package com.bravovik.remoteforsamsung.ads.interstitial

/**
 * This class holds the app's advertiserId
 */
class AdvertiserIdHolder {

    constructor(advertiserIdArr: ByteArray) {
    }


    companion object {
        /**
         * This must be assigned before it is read.
         */
        lateinit var advertiserId: AdvertiserIdObj
    }
}
