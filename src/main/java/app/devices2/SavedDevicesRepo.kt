package app.devices2

import app.helpers.AppHelpers
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import kotlinx.coroutines.sync.Mutex

/**
 * The saved devices: the records that [AppHelpers] keeps in the preferences, and the list last
 * loaded from them.
 */
object SavedDevicesRepo {
    /**
     * instance is the object itself, for callers that expect an instance getter.
     */
    val instance: SavedDevicesRepo
        get() = this

    /**
     * Volatile, so a list loaded on one thread is seen by the others. It stays null until the
     * first load.
     */
    @Volatile
    var savedDevices: MutableList<SavedContactableDevice>? = null

    /** Held by the actions that change a record and the loaded list together. */
    val mutex = Mutex()

    /**
     * Replaces the cached list with what the preferences hold now.
     */
    fun loadSavedDevices(): MutableList<SavedContactableDevice> =
        AppHelpers.loadSavedDevices().also { savedDevices = it }

    /** Writes the device: an update when it is saved already, otherwise a new record. */
    fun saveDevice(device: SavedContactableDevice): Boolean =
        AppHelpers.updateDevice(device) || AppHelpers.saveDevice(device)

    /**
     * Runs the update action with this repo and returns the action's result.
     */
    suspend fun updateDevice(device: SavedContactableDevice): Boolean =
        UpdateSavedDeviceAction(this, device)()

    /**
     * Note the argument order: nickname comes before device.
     */
    suspend fun renameDevice(nickname: String, device: SavedContactableDevice): Boolean =
        RenameSavedDeviceAction(nickname, device, this)()
}
