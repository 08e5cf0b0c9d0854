package app.connect

import app.connection2.ConnectionFailedWithInstructionsState

/** Connecting failed in a way instructions explain: the view model shows them. */
class InstructionsRequiredTask {
    suspend fun run(vm: ConnectionViewModel, state: ConnectionFailedWithInstructionsState) {
        // The task is stateless. The view model decides how the instructions are shown.
        vm.requestInstructions(state)
    }
}
