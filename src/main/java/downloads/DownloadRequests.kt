package downloads

/** The ids of the downloads that are running. */
object DownloadRequests {
    /**
     * Synchronized for adds and removes across threads; iterating still needs a lock on the set.
     */
    @JvmField
    val pending: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
}
