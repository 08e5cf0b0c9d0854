package devicerows

import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice

/** A row of the saved devices: edited or picked by a tap. */
interface DeviceRowView {
    val device: Any?
    val isEditing: Boolean
    val callback: Callback?

    interface Callback {
        fun onEditDevice(row: DeviceRowView, device: SavedContactableDevice)
        fun onSelectDevice(row: DeviceRowView, device: SavedContactableDevice)
    }
}
