package billing

/** The app's billing: it reads the purchases again. */
interface BillingService {
    /**
     * Suspending; must be called from a coroutine.
     */
    suspend fun refreshPurchases()
}
