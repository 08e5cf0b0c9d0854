/*
 * After waitForDevice and cancelPendingJob, forwards the instruction bundle of a failed result to
 * stateLiveData as a ConnectionFailedWithInstructionsEvent.
 */
package app.connect

import app.connection2.ConnectionFailedWithInstructionsEvent
import app.connection2.ConnectionState as ConnectionResult
import app.connection2.ConnectionFailedWithInstructionsState

class ConnectionResultHandler(
    private val viewModel: ConnectionViewModel,
    private val connectionResult: ConnectionResult
) {
    suspend operator fun invoke() {
        viewModel.waitForDevice()
        viewModel.cancelPendingJob()
        // connectionResult must be a ConnectionFailedWithInstructionsState, since any other state
        // makes this cast throw.
        val connectionResultEvent = ConnectionFailedWithInstructionsEvent((connectionResult as ConnectionFailedWithInstructionsState).bundle)
        viewModel.stateLiveData.postValue(connectionResultEvent)
    }
}
