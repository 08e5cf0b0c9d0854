package app.remote2

/** A resource that goes back to its pool. */
fun interface Recyclable {
    /**
     * MessageCallback calls this on its handler's thread for message code 1.
     */
    fun recycle()
}
