/*
 * Waits ms milliseconds, then stops the connection with TIMEOUT unless scope was cancelled
 * meanwhile.
 */
package app.connect

import app.connection2.ConnectionStopReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class TimeoutHandler(
    private val scope: CoroutineScope,
    private val ms: Long,
    private val viewModel: ConnectionViewModel
) {
    suspend operator fun invoke() {
        // A value of 0 or less for ms returns at once.
        delay(ms)
        if (scope.isActive) viewModel.transitionTo(StopConnection(ConnectionStopReason.TIMEOUT))
    }
}
