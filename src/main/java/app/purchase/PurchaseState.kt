package app.purchase

/** The app's purchase state holder (one instance). */
class PurchaseState {
    companion object {
        @JvmField
        val lazyInstance: Lazy<PurchaseState> = lazy { PurchaseState() }
    }
}
