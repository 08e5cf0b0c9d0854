package app.connection

/** Told when the connection the popup shows is made. */
interface ConnectionCallback {
    /**
     * This is the only callback, so failures are not reported through this interface.
     */
    fun onConnected()
}
