/*
 * Connection state holding an exception as a reassignable reason.
 */
package app.connection2

data class ConnectionFailedState(var reason: Exception) : ConnectionState() {
    override fun toString(): String = "ConnectionFailed(reason=$reason)"
}
