package app.adapter

/** A session that sends keys: its adapter is the object that sends them. */
interface RemoteAdapter {
    /**
     * Typed as Any, so a caller has to cast the sending object before use.
     */
    fun getAdapter(): Any
}
