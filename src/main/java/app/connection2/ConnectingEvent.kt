package app.connection2

/** The connection screen shows that it is connecting. */
object ConnectingEvent : ConnectionEvent() {
    override fun toString(): String = "Connecting"
}
