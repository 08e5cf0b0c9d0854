package app.cast

/** The phone's media server that the TV pulls the cast media from. */
interface CastController {
    /**
     * connect() checks this, so it starts serving only when not already serving.
     */
    val isConnected: Boolean

    /** Starts serving, if not serving yet. */
    fun connect()

    fun stop()
}
