package app.remote

import androidx.appcompat.app.AppCompatActivity
import app.remote.session.RemoteSessionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remotes.RemoteItem
import remotestore.saveRemote

/**
 * Loads the remote for [trackInfo] off the main thread, stores it and switches the view to it.
 * If nothing could be loaded, the selection adapter is enabled again.
 */
class TrackLoadCoroutine(
    private val remoteController: RemoteSelectView,
    private val trackInfo: RemoteItem,
    private val data: ByteArray,
    private val activity: AppCompatActivity
) {
    /**
     * Only the remote lookup runs on the IO dispatcher; saving, cache reset and view switch run on
     * the caller's context after it returns.
     */
    suspend fun load() {
        val remoteRef = withContext(Dispatchers.IO) {
            loader.AppInitializer.openRemote(activity, trackInfo)
        }
        // A null lookup result means no remote was found, so nothing is saved and only the
        // selection adapter is re-enabled.
        if (remoteRef == null) {
            remoteController.remoteSelectAdapter?.enabled = true
            return
        }
        saveRemote(trackInfo, data, remoteRef)
        // Cleared after saving so the next session lookup rebuilds the map including the new
        // remote.
        RemoteSessionHandler.remoteMapCache = null
        remoteController.onRemoteChanged(trackInfo)
    }
}
