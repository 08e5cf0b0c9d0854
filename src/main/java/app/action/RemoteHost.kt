package app.action

/** The screen that holds a remote connection. */
interface RemoteHost {
    /** Whether the TV reported itself connected last. */
    fun isConnected(): Boolean
}
