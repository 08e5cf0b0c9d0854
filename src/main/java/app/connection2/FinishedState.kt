package app.connection2

/** The connection attempt is over. */
object FinishedState : ConnectionState() {
    /**
     * Prints the same as FinishedEvent, so the printed name does not tell which.
     */
    override fun toString(): String = "Finished"
}
