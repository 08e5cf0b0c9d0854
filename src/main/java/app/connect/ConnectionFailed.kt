package app.connect

import state.ConnectionState

/**
 * Represents a failed connection attempt.
 *
 * @property exception The exception that caused the failure.
 * @property tryAgain Whether the connection should be tried again.
 */

data class ConnectionFailed(
    val exception: Exception,
    val tryAgain: Boolean
) : ConnectionState()
