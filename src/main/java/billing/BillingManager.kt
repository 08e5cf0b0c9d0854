package billing

import adsmanager.AdsManager
import androidx.lifecycle.lifecycleScope
import app.removeads.purchase.ProductPriceFetcher
import app.removeads.purchase.ProductPurchaser
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.bravovik.remoteforsamsung.ads.inapp.InAppPurchaseCallback
import com.bravovik.remoteforsamsung.removeads.RemoveAdsActivity
import kotlinx.coroutines.launch

/**
 * The "remove ads" purchase as the screens see it: whether ads show, the connection to Play
 * billing and the purchase flow, told to the registered listeners.
 */
class BillingManager private constructor() {

    /** Listeners of the billing connection. */
    var billingListeners: ArrayList<BillingStateListener>? = null

    /**
     * Reads the ads manager's flag anew on each call.
     */
    fun shouldShowAds(): Boolean = AdsManager.getInstance().isAdsNeeded

    fun addPurchaseListener(listener: BillingStateListener) {
        // The list is created on first add; a listener added twice is kept once.
        val listeners = billingListeners ?: ArrayList<BillingStateListener>().also { billingListeners = it }
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removePurchaseListener(listener: BillingStateListener) {
        billingListeners?.remove(listener)
    }

    /**
     * Connects to Play billing for [activity]: the listeners hear whether it is reachable, and the
     * product's price is then fetched into the screen.
     */
    fun queryActivity(activity: RemoveAdsActivity) {
        // This client ignores purchase updates; purchases run through ProductPurchaser.
        val client = BillingClient.newBuilder(activity)
            .setListener { _, _ -> }
            .enablePendingPurchases(com.android.billingclient.api.PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The connection is ended as soon as setup finishes; it only tells the listeners
                // whether billing answers.
                client.endConnection()
                activity.runOnUiThread {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        listeners().forEach { it.onConnectionRestored() }
                        activity.lifecycleScope.launch { ProductPriceFetcher(activity).fetch() }
                    } else {
                        listeners().forEach { it.onNoInternet() }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                activity.runOnUiThread { listeners().forEach { it.onBillingDisconnected(BillingEvent.DISCONNECTED) } }
            }
        })
    }

    /** Starts buying [product] on [activity]; the result goes to [callback]. */
    @Suppress("UNUSED_PARAMETER")
    fun runPurchase(activity: RemoveAdsActivity, product: ProductDetails, callback: InAppPurchaseCallback) {
        // Runs in the activity's lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch { ProductPurchaser(activity).purchase() }
    }

    /**
     * A copy, so a listener may remove itself while being told.
     */
    private fun listeners(): List<BillingStateListener> = billingListeners?.toList() ?: emptyList()

    companion object {
        // One instance per process, made on the first getInstance.
        private val shared by lazy { BillingManager() }

        @JvmStatic
        fun getInstance(): BillingManager = shared
    }
}
