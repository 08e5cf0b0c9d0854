package app.cast.media

import app.connectivity.ConnectivityMonitor
import kotlinx.coroutines.coroutineScope

/**
 * Opens a cast session for a cast screen: starts the phone's media server and the search for the
 * TV's renderer. Gives the error that kept it from starting, or null.
 */
class ConnectionListener {
    suspend fun run(host: CastFragment, holder: ConnectivityMonitor): Exception? {
        // A page with no context gets an error, and nothing is started.
        val context = host.context ?: return Exception("Error: No context")
        return try {
            // coroutineScope waits for the connect step and its children before the search starts.
            // Their failure is caught below.
            coroutineScope { CastConnectLambda(host, holder).invoke(this) }
            holder.isStopped = false
            SearchResultsAction(0, holder, context).invoke(null)
            null
        } catch (e: Exception) {
            e
        }
    }
}
