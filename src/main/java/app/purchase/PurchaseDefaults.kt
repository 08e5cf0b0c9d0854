package app.purchase

/**
 * The purchase state the app starts from, before the store has been asked.
 */
object PurchaseDefaults {
    /**
     * A separate instance from PurchaseState.lazyInstance; both ask AdsManager.
     */
    @JvmField
    val DEFAULT = PurchaseState()
}
