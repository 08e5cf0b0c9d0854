package app.connect

import kotlinx.coroutines.delay

/**
 * Suspends the caller; cancelling the coroutine during the delay skips the transition.
 */
class DelayedStatusUpdate(
    private val viewModel: ConnectionViewModel,
) {
    suspend operator fun invoke() {

        // waits 1 second before transitioning to disconnected state
        delay(1000)
        viewModel.transitionTo(ConnectionEvent.DISCONNECTED)
    }
}
