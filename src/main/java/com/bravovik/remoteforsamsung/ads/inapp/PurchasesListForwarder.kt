package com.bravovik.remoteforsamsung.ads.inapp

import com.android.billingclient.api.Purchase
import billing.BillingResult
import kotlin.jvm.internal.w_2

/**
 * Forwards a fetched purchases list, together with the captured target, to the fetchPurchasesList handler.
 */
class PurchasesListForwarder(
    @JvmField val target: Any
)
{

    fun onPurchasesListFetched(billingResult: BillingResult, purchases:  List<Purchase>) {
        // The target must be a w_2, or the cast throws ClassCastException.
        InAppPurchasesManager.fetchPurchasesList2.onPurchasesListResult(target as w_2, billingResult,purchases)
    }

}
