/*
 * Wraps the Play Billing client for one-time in-app products behind suspend functions. getInstance
 * lazily creates one shared instance and builds its BillingClient. Every public call then goes
 * through getConnectedBillingClient, which reuses a ready client or suspends until startConnection
 * reports back. Callback-based billing APIs are bridged to coroutines by completing a
 * CompletableDeferred inside the listener and awaiting it. Purchases launched by buyProduct return
 * through onPurchasesUpdated, are acknowledged one at a time, and each outcome goes to the
 * callback stored by the latest buyProduct call, while latestPurchases and latestPurchasesFetched
 * cache the owned-purchase list.
 */
package com.bravovik.remoteforsamsung.ads.inapp

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class InAppPurchasesManager private constructor() : PurchasesUpdatedListener {

    /**
     * Null until init runs; every method that dereferences it with !! relies on getInstance having
     * been called first.
     */
    private var billingClient: BillingClient? = null

    /**
     * Overwritten by each buyProduct call, so only the most recent caller receives purchase and
     * acknowledgement results.
     */
    private var callback: InAppPurchaseCallback? = null

    /**
     * Holds the last list returned by queryPurchasesAsync and stays null before any fetch has
     * returned a list.
     */
    var latestPurchases: MutableList<Purchase>? = null

    /**
     * True only after a fetch produced a non-null list; while it is true, fetchPurchasesList
     * returns the cached list without contacting the store.
     */
    var latestPurchasesFetched: Boolean = false

    object HOLDER {
        var INSTANCE: InAppPurchasesManager? = null
    }

    companion object {
        /**
         * Only the Context from the first call is used to build the client, and later calls return
         * the same instance whatever context they pass.
         */
        fun getInstance(context: Context): InAppPurchasesManager {
            if (HOLDER.INSTANCE == null) {
                HOLDER.INSTANCE = InAppPurchasesManager()
                HOLDER.INSTANCE!!.init(context)
            }
            return HOLDER.INSTANCE!!
        }
    }

    fun init(context: Context) {
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()
    }

    /**
     * Clearing the flag first makes the next purchase check query the store again, so a new
     * purchase is seen; a non-OK code or a null list, such as from a cancelled flow, reaches the
     * callback with a null purchase.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        latestPurchasesFetched = false
        val responseCode = billingResult.responseCode
        if (responseCode == BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                acknowledgePurchase(purchase.purchaseToken, purchase)
            }
        } else {
            callback?.onPurchaseResult(responseCode, null)
        }
    }

    private fun acknowledgePurchase(purchaseToken: String, purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        // The callback gets the acknowledgement's response code rather than the purchase flow's,
        // once for each purchase in the update.
        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            callback?.onPurchaseResult(billingResult.responseCode, purchase)
        }
    }


    /**
     * Returns false without storing the callback when no connection can be made; true only means
     * the flow was launched, and the real outcome arrives later through onPurchasesUpdated.
     */
    suspend fun buyProduct(activity: AppCompatActivity, product: ProductDetails, callback: InAppPurchaseCallback): Boolean =
        withContext(Dispatchers.IO) {
            val client = getConnectedBillingClient() ?: return@withContext false
            this@InAppPurchasesManager.callback = callback
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product)
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            client.launchBillingFlow(activity, billingFlowParams)

            true
        }

    suspend fun fetchProductsDetails(
        productList: List<QueryProductDetailsParams.Product>
    ): Pair<BillingResult, List<ProductDetails>> {
        val productDetailsDeferred = CompletableDeferred<Pair<BillingResult, List<ProductDetails>>>()
        // Without a connection, the caller gets a result built with response code 3 and an empty
        // list, and no query is sent.
        val client = getConnectedBillingClient()
            ?: return Pair(BillingResult.newBuilder().setResponseCode(3).build(), ArrayList())
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        client.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            // the result is handed back to the caller whatever the response code
            if (billingResult.responseCode == BillingResponseCode.OK) {
                productDetailsDeferred.complete(Pair(billingResult, productDetailsList))
            } else {
                productDetailsDeferred.complete(Pair(billingResult, productDetailsList))
            }
        }
        // Suspends until the query listener completes the deferred with the result and list.
        return productDetailsDeferred.await()
    }

    /**
     * When the cache is unusable or forceCheck is set, it fetches once and then calls itself with
     * forceCheck false, so the second pass finds latestPurchasesFetched true and scans the fresh
     * list; a failed fetch yields FAILED_TO_FETCH instead.
     */
    suspend fun isProductPurchased(productId: String, forceCheck: Boolean = false): ProductPurchasedStatus =
        withContext(Dispatchers.IO) {
            if (forceCheck || !latestPurchasesFetched || latestPurchases == null) {
                fetchPurchasesList()
                if (!latestPurchasesFetched) {
                    return@withContext ProductPurchasedStatus.FAILED_TO_FETCH
                }
                return@withContext isProductPurchased(productId, false)
            }

            for (purchase in latestPurchases!!) {
                val productIds = purchase.products

                if (productIds.contains(productId)) {
                    // Pending purchases are skipped, so a product whose only purchase is pending
                    // yields DIDNT_PURCHASED, while any non-pending purchase containing the id
                    // yields PURCHASED.
                    if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                        return@withContext ProductPurchasedStatus.PURCHASED
                    }
                }
            }
            ProductPurchasedStatus.DIDNT_PURCHASED
        }

    suspend fun fetchPurchasesList(): MutableList<Purchase>? {
        return withContext(Dispatchers.IO) {
            if (latestPurchasesFetched) {
                return@withContext latestPurchases
            }
            // A connection failure returns an empty list but leaves the cache and flag untouched.
            val client = getConnectedBillingClient() ?: return@withContext ArrayList<Purchase>()

            var purchasesDeferred = CompletableDeferred<MutableList<Purchase>?>()
            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType("inapp")
                    .build()
            ) { _, purchases ->
                purchasesDeferred.complete(purchases)
            }
            val purchases = purchasesDeferred.await()
            latestPurchases = purchases
            // The response code from the query is ignored, so only a null list marks the fetch as
            // failed.
            latestPurchasesFetched = purchases != null
            latestPurchases
        }
    }


    private suspend fun getConnectedBillingClient(): BillingClient? {
        return withContext(Dispatchers.IO) {
            // Reuses the existing client when it is already connected, so startConnection runs
            // only when needed.
            if (billingClient!!.isReady) {
                billingClient
            } else {
                val connected = connectBillingClient()
                if (connected) billingClient else null
            }
        }
    }

    private suspend fun connectBillingClient(): Boolean {
        return withContext(Dispatchers.IO) {
            val invokeOnConnectionSetupFinishedDeferred = CompletableDeferred<Boolean>()
            // Whichever listener method fires first decides the awaited result, because a
            // CompletableDeferred completes only once and ignores later complete calls.
            billingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    invokeOnConnectionSetupFinishedDeferred.complete(false)
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        invokeOnConnectionSetupFinishedDeferred.complete(true)
                    } else {
                        invokeOnConnectionSetupFinishedDeferred.complete(false)
                    }
                }
            })
            invokeOnConnectionSetupFinishedDeferred.await()
        }
    }
}
