package app.saved

import app.devices2.SavedDevicesRepo
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice

/**
 * The saved devices shown in the "My devices" list; [refresh] reloads them from the store.
 */
class SavedDeviceList {
    /**
     * Null, not an empty list, until the first refresh.
     */
    var devices: List<SavedContactableDevice>? = null
        private set

    val items: List<SavedContactableDevice>?
        get() = devices

    fun refresh() {
        // Copied into a new list, so later changes to the store do not show until the next
        // refresh.
        devices = SavedDevicesRepo.loadSavedDevices().toList()
    }

    companion object {
        /** The list the saved-devices screen shows; empty until the first [refresh]. */
        val EMPTY = SavedDeviceList()
    }
}
