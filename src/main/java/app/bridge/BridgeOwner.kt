package app.bridge

/** A session with a callback bridge and a buffer of the values it reads. */
interface BridgeOwner {
    /**
     * Both are typed Any?, so a session may return null for either.
     */
    fun getBridge(): Any?
    fun getBuffer(): Any?
}
