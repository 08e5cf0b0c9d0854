/*
 * Looks up the price of one in-app product and reports it to the remove-ads screen. fetch first
 * prepares the product repository on the IO dispatcher, then queries product details through
 * InAppPurchasesManager. On an OK response it stores the details list on the activity, where
 * ProductPurchaser later reads it, and shows the formatted price. Any other response code shows a
 * server-error status.
 */
package app.removeads.purchase

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.QueryProductDetailsParams
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.ads.inapp.InAppPurchasesManager
import com.bravovik.remoteforsamsung.removeads.RemoveAdsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import products.ProductRepository
import providers.productRepository

class ProductPriceFetcher(private val activity: RemoveAdsActivity) {

    suspend fun fetch() {
        val productId = activity.getString(R.string.product_id_small)
        val repository: ProductRepository = productRepository()
        val repositoryProductId = activity.getString(R.string.product_id_small)
        // Preparation finishes before the details query starts, because withContext suspends until
        // its block returns.
        withContext(Dispatchers.IO) { repository.prepare(activity, repositoryProductId) }
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType("inapp")
                .build()
        )
        val (billingResult, productDetailsList) =
            InAppPurchasesManager.getInstance(activity).fetchProductsDetails(productList)
        if (billingResult.responseCode == BillingResponseCode.OK) {
            // Stored even when null, so a later purchase attempt sees only the latest query
            // result.
            activity.skuDetails = productDetailsList
            // With an OK response but a null list, or no matching product id in the loop, no
            // status is shown at all.
            if (productDetailsList == null) return
            for (i in productDetailsList) {
                if (i.productId == productId) {
                    // The query uses type inapp, so the price comes from the one-time offer; e.g.
                    // a formattedPrice of "$1.99" yields the buy_now text followed by " [$1.99]".
                    val price = activity.getString(R.string.buy_now) + " [" + i.oneTimePurchaseOfferDetails!!.formattedPrice + "]"
                    activity.showStatus(
                        PurchaseState.DID_NOT_PURCHASE,
                        price,
                        activity.getString(R.string.buy_now_no_price)
                    )
                    return
                }
            }
        } else {
            val purchaseState = PurchaseState.SERVER_ERROR
            activity.showStatus(
                purchaseState,
                activity.getString(R.string.failed_to_fetch_price),
                activity.getString(R.string.contact_support)
            )
        }
    }
}
