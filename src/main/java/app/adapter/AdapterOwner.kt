package app.adapter

/** Holds the adapter (the RemoteViewModel) that the remote's helpers send through. */
interface AdapterOwner {
    /**
     * Typed as Any, so a caller has to cast it before sending through it.
     */
    fun getAdapter(): Any
}
