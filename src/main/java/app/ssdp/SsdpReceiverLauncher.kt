package app.ssdp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Receives through the fallback socket, see [listenLoopFallback].
 */
suspend fun SearchTargets.launchReceiver() {
    // Runs the blocking fallback receive on the IO dispatcher.
    withContext(Dispatchers.IO) { listenLoopFallback() }
}
