package registry

import loader.AppInitializer
import remotes.RemoteItem

/** The IR remote in use, with the devices it drives. */
object RemoteRegistry {
    var item: RemoteItem? = null
        private set
    var deviceData: Any? = null
        private set
    var remote: AppInitializer.LoadedRemote? = null
        private set

    @JvmStatic
    fun store(item: RemoteItem, deviceData: Any?, remote: AppInitializer.LoadedRemote) {
        this.item = item
        this.deviceData = deviceData
        this.remote = remote
    }
}
