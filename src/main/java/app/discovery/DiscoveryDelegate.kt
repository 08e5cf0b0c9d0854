package app.discovery

import app.discovery2.UuidHolderBase
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice

/**
 * Told what a background scan finds (the connection screen's view model).
 */
interface DiscoveryDelegate {
    /** A service of the saved device [savedDevice] was seen; [addressChanged] if its IP moved. */
    fun onSavedDeviceFound(service: UuidHolderBase?, savedDevice: SavedContactableDevice, addressChanged: Boolean)

    fun onServiceFound(service: UuidHolderBase)

    fun onScanStatusChanged(status: Int)

    fun onDiscoveryEnded()
}
