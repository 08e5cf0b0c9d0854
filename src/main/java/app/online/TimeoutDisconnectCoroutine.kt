/*
 * Waits out a timeout, then stops the current remote's connection with reason TIMEOUT on IO if the
 * calling scope is still active.
 */
package app.online

import app.connection2.ConnectionStopReason as DisconnectReason
import app.connection2.StopConnectionJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun timeoutDisconnect(scope: CoroutineScope, timeoutMillis: Long, viewModel: SmartConnectViewModel) {
    delay(timeoutMillis)
    if (!scope.isActive) return
    // The app state is read again after the wait, so the remote that is current at timeout is the
    // one stopped.
    val remoteViewModel = SmartConnectViewModel.getConnectedDevice()
    remoteViewModel?.let {
        withContext(Dispatchers.IO) {
            StopConnectionJob(remoteViewModel, DisconnectReason.TIMEOUT).run()
        }
    }
}
