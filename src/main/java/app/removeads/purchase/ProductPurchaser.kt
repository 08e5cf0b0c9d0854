/*
 * Starts the billing flow for the product whose details ProductPriceFetcher stored on the
 * activity.
 */
package app.removeads.purchase

import android.widget.Toast
import com.android.billingclient.api.ProductDetails
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.ads.inapp.InAppPurchasesManager
import com.bravovik.remoteforsamsung.removeads.RemoveAdsActivity

class ProductPurchaser(private val activity: RemoveAdsActivity) {

    suspend fun purchase() {
        val skuDetails = activity.skuDetails ?: return
        var sku: ProductDetails? = null
        for (i in skuDetails) {
            if (i.productId == activity.getString(R.string.product_id_small)) {
                sku = i
                break
            }
        }
        // Nothing happens if details were never fetched or hold no product with the configured id.
        if (sku == null) return
        val successfullyLaunchedFlow =
            InAppPurchasesManager.getInstance(activity).buyProduct(activity, sku, activity)
        // A false result means the flow did not launch, so a short error toast is shown.
        if (!successfullyLaunchedFlow) {
            Toast.makeText(activity, activity.getString(R.string.return_error), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
