/*
 * Decides whether the app can reopen the last-used remote and reports the outcome through
 * navigator: false when a check fails, true once the remote is built and stored. The stored name
 * and category become a RemoteItem, and its directory's entries are checked. Device data is then
 * loaded, and the remote is constructed on the IO dispatcher inside the activity's lifecycle
 * scope, so that final report arrives after tryAutoConnect has returned.
 */
package app.remote.autoconnect

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.f
import files.FileLister
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loader.AppInitializer
import registry.RemoteRegistry
import remotes.RemoteCategory
import remotes.RemoteItem

object AutoConnector {
    suspend fun tryAutoConnect(activity: AppCompatActivity, navigator: suspend (Boolean) -> Unit) {
        // Load last used remote from storage
        val remoteName = f.z().d("last_used_remote_name", null)
        // Both stored values must exist and RemoteCategory.fromName must give a non-null category;
        // otherwise remoteItem is null and the attempt ends with false.
        val remoteItem: RemoteItem? = if (remoteName != null) {
            val categoryName = f.z().d("last_used_remote_category", null)
            val category = if (categoryName != null) RemoteCategory.fromName(categoryName) else null
            if (category != null) {
                RemoteItem().also {
                    it.name = remoteName
                    it.category = category
                }
            } else {
                null
            }
        } else {
            null
        }

        if (remoteItem == null) {
            // No last registered remote
            navigator.invoke(false)
            return
        }

        // Get remote directories
        var childList = FileLister.listFiles(activity, "remotes/dirs", true)
        if (childList == null) {
            navigator.invoke(false)
            return
        }

        // The directory named after the remote, the one AppInitializer loads, must hold a
        // complete remote
        for (d in childList) {
            // Only the entry whose name equals the remote's name is inspected, and both marker
            // files must be among its own entries.
            if (d.name == remoteItem.name) {
                val deviceInfo = FileLister.listFiles(activity, d.path, false)
                if (deviceInfo == null) {
                    navigator.invoke(false)
                    return
                }

                // Check if it's a real remote
                if (deviceInfo.find { it.name == "connected_devices.json" } == null ||
                    deviceInfo.find { it.name == "properties.json" } == null) {
                    navigator.invoke(false)
                    return
                }
            }
        }

        // Loaded before the launch so the same data is stored in the registry together with the
        // constructed remote.
        val deviceData = AppInitializer.loadDeviceData(activity, remoteItem)

        activity.lifecycleScope.launch(Dispatchers.Main) {
            // A null result from constructRemote counts as a failure and leads to
            // navigator(false).
            val result = withContext(Dispatchers.IO) {
                activity.constructRemote(remoteItem)
            }
            if (result != null) {
                // Obtained the remote and stored it in the registry
                RemoteRegistry.store(remoteItem, deviceData, result)

                navigator.invoke(true)
                return@launch
            }

            navigator.invoke(false)
            return@launch
        }
    }
}
