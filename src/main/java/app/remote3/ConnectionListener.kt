package app.remote3

/** A session that is told when its TV is connected. */
interface ConnectionListener {
    /**
     * Empty by default, so a session that needs no notice does not override it.
     */
    fun onConnected() {}
}
