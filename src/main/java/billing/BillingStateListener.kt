package billing

/**
 * A screen that follows the billing connection and purchases.
 */
interface BillingStateListener {
    /** The billing service is reachable (again). */
    fun onConnectionRestored()

    /** The billing service cannot be reached. */
    fun onNoInternet()

    /**
     * The connection to the billing service was lost; event gives why.
     */
    fun onBillingDisconnected(event: BillingEvent)

    /** A purchase went through. */
    fun onPurchaseSuccess()
}
