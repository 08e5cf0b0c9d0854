package app.connection2

/** The connection screen is asked to show the TV it connects to. */
object DeviceInfoState : ConnectionEvent() {
    /**
     * This is an event despite its name, since it extends ConnectionEvent, not ConnectionState.
     */
    override fun toString(): String = "DeviceInfo"
}
