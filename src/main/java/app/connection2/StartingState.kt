package app.connection2

/** A connection is starting. */
object StartingState : ConnectionState() {
    /**
     * The fixed name replaces the default class-and-hash text wherever it is printed.
     */
    override fun toString(): String = "Starting"
}
