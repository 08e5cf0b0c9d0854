package app.connection2

/** The user called the connection off. */
object CancelledState : ConnectionState() {
    /**
     * The fixed name replaces the default class-and-hash text wherever it is printed.
     */
    override fun toString(): String = "Cancelled"
}
