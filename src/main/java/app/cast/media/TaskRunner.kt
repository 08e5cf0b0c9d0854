package app.cast.media

/** Something a cast screen runs that must be cleaned up when it is done. */
interface TaskRunner {
    /**
     * Called when the runner's work is over, to free what it holds.
     */
    fun cleanup()
}
