/*
 * A singleton with a lateinit byte array and a map that throw if read before being set.
 */
package com.bravovik.remoteforsamsung.ads.interstitial

import java.util.HashMap

object AdvertiserIdObj {

    lateinit var hide: ByteArray
    lateinit var map: HashMap<String, String>
}
