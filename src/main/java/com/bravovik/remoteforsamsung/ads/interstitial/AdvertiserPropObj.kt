package com.bravovik.remoteforsamsung.ads.interstitial

/**
 * Holds the advertiser's name and organization as byte arrays.
 */

data class AdvertiserPropObj (
    val advertiserName: ByteArray, val advertiserOrganization: ByteArray
)
{
    override fun toString(): String {
        // contentToString prints the array elements, where the default array toString would print
        // only an identity hash.
        return "AdvertiserPropObj(advertiserName=${advertiserName.contentToString()}, advertiserOrganization=${advertiserOrganization.contentToString()})"
    }
}
