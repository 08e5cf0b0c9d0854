package app.discovery

import app.discovery2.UuidHolderBase
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice

/**
 * Told what a background scan finds (the connection screen's view model): the [SearchDelegate]
 * calls under the names this model gives them.
 */
interface DiscoveryDelegate : SearchDelegate {
    /** A service of the saved device [savedDevice] was seen; [addressChanged] if its IP moved. */
    fun onSavedDeviceFound(service: UuidHolderBase?, savedDevice: SavedContactableDevice, addressChanged: Boolean)

    fun onServiceFound(service: UuidHolderBase)

    fun onScanStatusChanged(status: Int)

    /**
     * isNew arrives as addressChanged; for this model it means the IP moved, not a new record.
     */
    override fun onDeviceSaved(uuid: UuidHolderBase, savedDevice: SavedContactableDevice, isNew: Boolean) =
        onSavedDeviceFound(uuid, savedDevice, isNew)

    override fun onDeviceFound(uuid: UuidHolderBase) = onServiceFound(uuid)

    /**
     * The count of search loops run so far is passed on as the scan status.
     */
    override fun onDiscoveryProgress(progress: Int) = onScanStatusChanged(progress)
}
