package app.connection2

/** The connection screen is to close. */
object CloseEvent : ConnectionEvent() {
    /**
     * The fixed name replaces the default class-and-hash text wherever it is printed.
     */
    override fun toString(): String = "Close"
}
