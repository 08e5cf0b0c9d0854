/*
 * Receives a billing response code and a purchase that may be null.
 */
package com.bravovik.remoteforsamsung.ads.inapp

import com.android.billingclient.api.Purchase

interface InAppPurchaseCallback {

    fun onPurchaseResult(responseCode: Int, sku: Purchase?)
}
