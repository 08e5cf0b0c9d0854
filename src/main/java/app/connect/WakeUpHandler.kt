/*
 * Calls wakeUp, then moves to CONNECTED only if the current state is FAILED at that moment, and
 * any other state is left untouched and logged.
 */
package app.connect

class WakeUpHandler(
    private val viewModel: ConnectionViewModel
) {

    suspend operator fun invoke() {
        viewModel.wakeUp()
        if (viewModel.currentState == ConnectionEvent.FAILED) {
            println("_wakeUp: connect after wakeup")
            viewModel.transitionTo(ConnectionEvent.CONNECTED)
        } else {
            println("_wakeUp: status not continued as status changed to: ${viewModel.currentState}")
        }
    }
}
