package state

/**
 * Base of the states the connection view model moves through (app.connect) and of the states a
 * socket runner reports (app.samsung.secured).
 */
abstract class ConnectionState {
    /**
     * waiting is the same object as ConnectionEvent.FAILED, so comparing with either one matches
     * both.
     */
    companion object {
        /** Waiting for the device to wake up (the connection has failed and Wake-on-LAN runs). */
        @JvmStatic
        val waiting: ConnectionState
            get() = app.connect.ConnectionEvent.FAILED
    }
}
