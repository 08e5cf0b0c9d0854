package app.removeads.purchase

/**
 * Where the remove-ads screen stands.
 */
enum class PurchaseState {
    DID_NOT_PURCHASE,
    PURCHASED,
    NO_INTERNET,
    SERVER_ERROR
}
