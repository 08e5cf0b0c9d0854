package app.connect

import app.connection2.ConnectionFailedWithInstructionsEvent
import app.connection2.ConnectionResult
import app.connection2.FailedWithInstructionsState

class ConnectionResultHandler(
    private val viewModel: ConnectionViewModel,
    private val connectionResult: ConnectionResult
) {
    suspend operator fun invoke() {
        viewModel.waitForDevice()
        viewModel.cancelPendingJob()
        // connectionResult must be a FailedWithInstructionsState; any other type throws
        // ClassCastException.
        val connectionResultEvent = ConnectionFailedWithInstructionsEvent((connectionResult as FailedWithInstructionsState).instructions)
        viewModel.stateLiveData.postValue(connectionResultEvent)
    }
}
