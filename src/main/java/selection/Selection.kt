package selection

import app.remote.session.RemoteSessionHandler
import com.bravovik.remoteforsamsung.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loader.AppInitializer
import remotes.RemoteItem
import remotestore.saveRemote

/** Opens the remote [item] and saves it, with its icon [iconBytes], as the remote in use. */
fun saveLastUsedRemote(item: RemoteItem, iconBytes: ByteArray) {
    val context = App.instance ?: return
    // Runs on IO in a scope tied to no screen. A remote that can't be opened is not saved.
    CoroutineScope(Dispatchers.IO).launch {
        val remote = AppInitializer.openRemote(context, item) ?: return@launch
        saveRemote(item, iconBytes, remote)
        // Cleared after saving so the next reader rebuilds the map.
        RemoteSessionHandler.remoteMapCache = null
    }
}
