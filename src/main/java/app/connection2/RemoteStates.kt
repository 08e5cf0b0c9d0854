package app.connection2

/** Nothing is going on with the remote yet. */
object IdleState : ConnectionState() {
    /**
     * Prints the same as IdleEvent, though the two are unrelated types.
     */
    override fun toString(): String = "Idle"
}

/** A connection to the device has been started. */
object ConnectingState : ConnectionState() {
    /**
     * Prints the same as ConnectingEvent, though one is a state and the other an event.
     */
    override fun toString(): String = "Connecting"
}

/** The phone is not on Wi-Fi, so no connection is tried: the remote screen shows its connect-again popup. */
typealias NoWifiState = ShowInfoDialogEvent

/** The remote is ready for a new connection attempt. */
object RemoteReadyState : ConnectionState() {
    override fun toString(): String = "RemoteReady"
}
