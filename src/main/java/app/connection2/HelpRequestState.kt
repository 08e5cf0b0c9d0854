package app.connection2

/** The user asked for the help topics. */
object HelpRequestState : ConnectionState() {
    /**
     * The fixed name replaces the default class-and-hash text wherever it is printed.
     */
    override fun toString(): String = "HelpRequest"
}
