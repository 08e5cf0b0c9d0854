package app.pelratro

/** The external TV page, as its TV list sees it. */
interface ListHost {
    /**
     * Hooks of the external TV page, called from its list.
     */
    fun onRemoteReady()
    fun isSupported(): Boolean

    /** Whether the page may be left now (not while its list folds). */
    fun canLeave(): Boolean
    fun onRemoteClosed()
    fun refreshRemote()
}
