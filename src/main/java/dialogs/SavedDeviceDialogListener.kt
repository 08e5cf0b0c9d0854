package dialogs

import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice

/**
 * Told which of the two actions was chosen in a saved TV's details.
 */
interface SavedDeviceDialogListener {
    /**
     * Both actions receive the open details view along with the device it shows.
     */
    fun onPrimaryAction(dialogView: SavedDeviceDialogView, device: SavedContactableDevice)
    fun onSecondaryAction(dialogView: SavedDeviceDialogView, device: SavedContactableDevice)
}
