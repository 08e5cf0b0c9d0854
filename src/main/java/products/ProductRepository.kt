package products

import android.content.Context
import com.bravovik.remoteforsamsung.ads.inapp.InAppPurchasesManager

/**
 * The product the remove-ads screen sells.
 */
class ProductRepository {
    var productId: String? = null
        private set

    /** Readies the billing connection for [productId]. */
    fun prepare(context: Context, productId: String) {
        // The returned manager is not kept; the call only gets the shared instance ready.
        InAppPurchasesManager.getInstance(context)
        // This is set after the manager call, so productId stays unset if that call throws.
        this.productId = productId
    }
}
