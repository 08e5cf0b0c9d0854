/*
 * Stops the connection with the APP_WENT_TO_BACKGROUND reason, then posts a failure event to the
 * UI whose exception carries the localized app_went_to_background message.
 */
package app.connect

import app.connection2.ConnectionFailedEvent
import app.connection2.ConnectionStopReason
import com.bravovik.remoteforsamsung.R

class AppBackgroundHandler(
    private val viewModel: ConnectionViewModel
) {

    suspend operator fun invoke() {
        val message = viewModel.getAppContext().getString(R.string.app_went_to_background)
        viewModel.transitionTo(StopConnection(ConnectionStopReason.APP_WENT_TO_BACKGROUND))
        viewModel.postUiState(ConnectionFailedEvent(Exception(message)))
    }
}
