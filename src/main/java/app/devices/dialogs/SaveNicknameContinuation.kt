/*
 * Renames the device in the store. Only on success does it update the nickname, clear the cached
 * service identifiers and notify the callback on the main thread.
 */
package app.devices.dialogs

import app.devices2.SavedDevicesRepo as DeviceStore
import app.discovery.ServiceSearcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TextSearchView.saveNickname(nickname: String) {
    val d = device ?: return
    val success = DeviceStore.renameDevice(nickname, d)
    if (success) {
        d.nickname = nickname
        ServiceSearcher.instance.serviceIdentifiers.clear()

        withContext(Dispatchers.Main) {
            callback?.onDeviceUpdated()
        }
    }
}
