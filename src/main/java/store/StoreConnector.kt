/*
 * A single shared instance, created lazily, that the remove-ads screen uses to reach the store:
 * connect hands the screen to the billing manager's query, and launchPurchase starts a purchase.
 */
package store

import androidx.lifecycle.lifecycleScope
import app.removeads.purchase.ProductPurchaser
import billing.BillingManager
import com.bravovik.remoteforsamsung.removeads.RemoveAdsActivity
import kotlinx.coroutines.launch

/**
 * Retries the store from the remove-ads screen: reconnects and starts the purchase.
 */
class StoreConnector private constructor() {
    fun connect(activity: RemoveAdsActivity) = BillingManager.getInstance().queryActivity(activity)

    fun launchPurchase(activity: RemoveAdsActivity) {
        // The purchase runs in the screen's lifecycle scope, so it is cancelled when the screen is
        // destroyed.
        activity.lifecycleScope.launch { ProductPurchaser(activity).purchase() }
    }

    companion object {
        private val shared by lazy { StoreConnector() }

        @JvmStatic
        fun getInstance(): StoreConnector = shared
    }
}
