/*
 * Saves an updated device through the saved-devices repository on the IO dispatcher, suspending
 * the caller until the update finishes.
 */
package app.online

import app.devices2.SavedDevicesRepo as DeviceSender
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendSavedDevice(device: SavedContactableDevice) {
    withContext(Dispatchers.IO) {
        DeviceSender.updateDevice(device)
    }
}
