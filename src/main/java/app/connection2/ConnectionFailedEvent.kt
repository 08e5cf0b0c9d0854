package app.connection2

/**
 * Event raised when an attempt fails with this exception.
 */
data class ConnectionFailedEvent(val exception: Exception) : ConnectionEvent() {
    override fun toString(): String = "ConnectionFailed(exception=$exception)"
}
