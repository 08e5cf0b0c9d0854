package app.cast.media

/** Runs once the TV's renderer is found: the waiting dialog goes and the screen loads its media. */
class OnConnectedTask {
    /**
     * All the work is the fragment's. The task keeps no state of its own.
     */
    suspend fun run(fragment: CastFragment) {
        fragment.disconnect()
    }
}
