/*
 * Builds a media content server on port 9222, makes the fragment its context provider, starts it
 * and stores it as the fragment's connection.
 */
package app.cast.media

import app.connectivity.ConnectivityMonitor
import kotlinx.coroutines.CoroutineScope
import media.MediaContentServer

class CastConnectLambda(
    private val fragment: CastFragment,
    private val session: ConnectivityMonitor
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val server = MediaContentServer(9222)
        server.contextProvider = this.fragment
        if (!server.isRunning()) server.startServer()
        // CastFragment.onDestroy later casts this connection back to MediaContentServer to stop
        // it.
        fragment.connection = server

    }

}
