package app.connection2

/** The connection screen shows that it is connecting. */
object ConnectingEvent : UiBusy() {
    /**
     * Prints the same as ConnectingState, so the printed text does not tell them apart.
     */
    override fun toString(): String = "Connecting"
}
