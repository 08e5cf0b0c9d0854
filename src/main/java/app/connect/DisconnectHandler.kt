/*
 * Ends a connection: cancels connectJob, asks the current target, if any, to stop with the given
 * reason, then picks the follow-up state from that reason.
 */
package app.connect

import app.connection2.ConnectionStopReason
import com.bravovik.remoteforsamsung.R

class DisconnectHandler(private val viewModel: ConnectionViewModel,
                        private val stopReason: ConnectionStopReason
) {

    suspend operator fun invoke() {
        viewModel.connectJob?.cancel()
        val target = viewModel.connectTarget
        target?.let { it.stopConnection(stopReason) }
        // TIMEOUT turns into a ConnectionFailed carrying the timeout message, while APP_DESTROYED
        // and unlisted reasons add nothing after the stop.
        when (stopReason) {
            ConnectionStopReason.MANUAL_RESCUE -> viewModel.postInitialState()
            ConnectionStopReason.TIMEOUT -> viewModel.transitionTo(
                ConnectionFailed(Exception(viewModel.getAppContext().getString(R.string.failed_to_connect_timeout)), false)
            )
            ConnectionStopReason.APP_DESTROYED -> {
                println("hmm...")
            }
            ConnectionStopReason.APP_WENT_TO_BACKGROUND -> viewModel.transitionTo(ConnectionEvent.DISCONNECTING)
            else -> {}
        }
    }
}
