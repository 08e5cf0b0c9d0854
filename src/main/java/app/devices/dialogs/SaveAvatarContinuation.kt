/*
 * Saves a picked item's name as the device's avatar and notifies the callback on the main thread
 * only when the store reports success.
 */
package app.devices.dialogs

import app.devices2.SavedDevicesRepo as DeviceStore
import app.model.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TextSearchView.saveAvatar(item: ListItem) {
    val d = device ?: return
    d.avatarName = item.name
    val success = DeviceStore.updateDevice(d)
    if (success)
        withContext(Dispatchers.Main) {
            callback?.onDeviceUpdated()
        }
}
