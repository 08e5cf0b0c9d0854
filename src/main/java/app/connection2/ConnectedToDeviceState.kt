package app.connection2

/** The remote screen's TV is connected; [isFirstConnection] for the first time in this session. */
data class ConnectedToDeviceState(val isFirstConnection: Boolean) : ConnectionState() {
    /**
     * Written out by hand, in the same form the data class default would print.
     */
    override fun toString(): String = "ConnectedToDevice(isFirstConnection=$isFirstConnection)"
}
