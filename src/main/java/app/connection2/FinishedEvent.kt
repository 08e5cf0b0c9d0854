package app.connection2

/** The connection attempt is over; the connection screen may start another. */
object FinishedEvent : ConnectionEvent() {
    /**
     * Prints the same as FinishedState, so the printed name does not tell which.
     */
    override fun toString(): String = "Finished"
}
