package app.connect

import app.connection2.ConnectionFailedWithInstructionsEvent
import app.connection2.ConnectionFailedWithInstructionsState

/** Connecting failed in a way instructions explain: the connection screen is told to show them. */
class InstructionsRequiredTask {
    suspend fun run(vm: ConnectionViewModel, state: ConnectionFailedWithInstructionsState) {
        vm.stateLiveData.postValue(ConnectionFailedWithInstructionsEvent(state.bundle))
    }
}
