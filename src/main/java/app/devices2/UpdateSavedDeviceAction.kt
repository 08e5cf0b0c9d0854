/*
 * Saves a changed device through AppHelpers.updateDevice and, when that succeeds, replaces the
 * entry with the same id in the repo's in-memory list, all while holding the repo mutex. It
 * returns the save result; a device that is not in the list is saved but not added to it.
 */
package app.devices2

import app.helpers.AppHelpers
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import kotlinx.coroutines.sync.withLock

class UpdateSavedDeviceAction(
    private val storeArg: SavedDevicesRepo,
    private val deviceArg: SavedContactableDevice
) {
    suspend operator fun invoke(): Boolean {
        return storeArg.mutex.withLock {
            // local
            val res = AppHelpers.updateDevice(deviceArg)
            if (res) {
                storeArg.savedDevices?.apply {
                    // update in list
                    val index = this.indexOfFirst { it.id == deviceArg.id }
                    if (index >= 0) this[index] = deviceArg
                }
            }
            res
        }
    }
}
