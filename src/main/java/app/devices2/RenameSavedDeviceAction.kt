package app.devices2

import app.helpers.AppHelpers
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice

class RenameSavedDeviceAction(
    private val nickname: String,
    private val device: SavedContactableDevice,
    private val store: SavedDevicesRepo
) {

    /**
     * True when the nickname is stored or already equal; false for an empty nickname, an unknown
     * device or a failed update.
     */
    suspend operator fun invoke(): Boolean {
        // empty names rejected
        if (nickname == "") {
            return false
        }

        // an unchanged nickname counts as success
        if (device.nickname != nickname) {

            // find the stored device
            val device = store.savedDevices?.find { it.id == device.id }
                ?: AppHelpers.loadSavedDevice(device.id)

            if (device == null) {
                return false
            }

            // get the current nickname to restore in case of failure
            val currentNickname = device.nickname

            // update
            device.nickname = nickname
            if (AppHelpers.updateDevice(device)) {
                return true
            } else {
                // The old nickname is put back so the shared object does not keep a name that
                // storage rejected.
                device.nickname = currentNickname
            }
        } else { // no change
            return true
        }
        return false
    }}
