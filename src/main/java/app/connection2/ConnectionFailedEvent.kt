package app.connection2

/**
 * Event raised when an attempt fails with this exception.
 */
data class ConnectionFailedEvent(val exception: Exception) : ConnectionEvent() {
    /** Why the attempt failed: the [exception]. */
    val reason: Exception get() = exception

    override fun toString(): String = "ConnectionFailed(exception=$exception)"
}
