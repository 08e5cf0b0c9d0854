/*
 * Restarts discovery from the search activity: at once after clearing the known service
 * identifiers when a restart is pending, otherwise after a 3000 ms wait.
 */
package app.discovery

import com.bravovik.remoteforsamsung.search.SearchActivityNew
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class SearchTimeoutJob(
    val activity: SearchActivityNew,
    val scope: CoroutineScope
) {
    suspend fun run() {
        val restart = SearchActivityNew.discoveryPending
        if (restart) {
            ServiceSearcher.instance.serviceIdentifiers.clear()
            SearchActivityNew.discoveryPending = false
        }
        delay(if (restart) 0L else 3000L)
        // A cancelled scope or paused discovery skips the restart.
        if (scope.isActive && !SearchActivityNew.discoveryPaused) {
            activity.startDiscovery(false)
        }
    }
}
