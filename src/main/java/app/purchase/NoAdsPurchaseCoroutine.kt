/*
 * Checks through InAppPurchasesManager whether the product is purchased, stores the result under
 * "is_no_ads_purchased", marks the manager as checked, and returns the flag as read back by
 * PrefsHelper.
 */
package app.purchase

import android.content.Context
import app.remote.PrefsHelper
import com.bumptech.glide.f
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.ads.inapp.InAppPurchasesManager
import com.bravovik.remoteforsamsung.ads.inapp.ProductPurchasedStatus
import kotlinx.coroutines.CoroutineScope

/** Loads the purchase status of [productId], stores it and marks [manager] as checked. */
class NoAdsPurchaseCoroutine(
    private val manager: NoAdsManager,
    private val context: Context,
    private val productId: String
) : suspend (CoroutineScope) -> Any? {

    /**
     * Always true, and passed as the second argument of isProductPurchased.
     */
    private val fromLocalDataHolder: Boolean = true

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val status = InAppPurchasesManager.getInstance(context).isProductPurchased(productId, fromLocalDataHolder)
        // Any status other than PURCHASED is stored as false.
        val isPurchased = status == ProductPurchasedStatus.PURCHASED
        App.instance
        f.z().putBoolean("is_no_ads_purchased", isPurchased)
        // Set only after the flag has been written, so readers that see it as checked can find the
        // stored value.
        manager.statusChecked = true
        return PrefsHelper.readFlag(f.z(), "is_no_ads_purchased")
    }
}
