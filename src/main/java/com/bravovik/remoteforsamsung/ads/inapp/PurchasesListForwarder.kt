package com.bravovik.remoteforsamsung.ads.inapp

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CompletableDeferred

/**
 * Forwards a fetched purchases list, together with the captured target, to the fetchPurchasesList handler.
 */
class PurchasesListForwarder(
    @JvmField val target: Any
)
{

    fun onPurchasesListFetched(billingResult: BillingResult, purchases:  List<Purchase>) {
        // The target must be a w_2, or the cast throws ClassCastException.
        @Suppress("UNCHECKED_CAST") (target as CompletableDeferred<MutableList<Purchase>?>).complete(purchases.toMutableList())
    }

}
