/*
 * Handles a failed connection attempt: after waitForDevice returns, it either requests a reconnect
 * or posts a failure event to the UI.
 */
package app.connect

import app.connection2.ConnectionFailedEvent
import com.bravovik.remoteforsamsung.connect.MissingResourcesException

class ConnectionFailureHandler(
    private val viewModel: ConnectionViewModel,
    private val tryToReconnect: Boolean,
    private val th: Exception
) {

    suspend operator fun invoke() {
        viewModel.waitForDevice()
        val target = viewModel.connectTarget
        // A retryCount of 0, 1 or 2 reconnects, and 3 or more falls through. Nothing here
        // increments retryCount.
        if (target != null && viewModel.retryCount < 3 && tryToReconnect) {
            println("---_connectionFailed: toggle TryToReconnect status")
            viewModel.transitionTo(ConnectionEvent.RECONNECTING)
            return
        }
        val connectionFailedEvent: ConnectionFailedEvent =
            if (target == null) ConnectionFailedEvent(MissingResourcesException(viewModel.getAppContext())) else {
                println("---_connectionFailed: toggle connection failed status")
                ConnectionFailedEvent(th)
            }
        viewModel.postUiState(connectionFailedEvent)
    }
}
