package app.purchase

/**
 * Keeps whether the "remove ads" purchase has been checked with the store in this session.
 */
class NoAdsManager {
    /**
     * Volatile, so a check finished on another thread is seen here.
     */
    @Volatile
    var statusChecked = false

    companion object {
        @JvmField
        val instanceHolder: Lazy<NoAdsManager> = lazy { NoAdsManager() }
    }
}
