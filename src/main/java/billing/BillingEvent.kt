package billing

/**
 * Why the billing service went away.
 */
enum class BillingEvent {
    /**
     * Sent with onBillingDisconnected when the service connection is lost.
     */
    DISCONNECTED
}
