package app.discovery

import app.discovery2.UuidHolderBase
import app.services.ServiceIdentifier
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice

/** Gets the services that the service search finds on the network. */
interface DiscoveryListener {
    fun onServiceAdded(service: ServiceIdentifier)

    fun onDeviceSaved(service: ServiceIdentifier?, savedDevice: SavedContactableDevice, create: Boolean)
}

/** This listener as a search delegate: a found service that matches no saved device is added. */
fun DiscoveryListener.asSearchDelegate(): SearchDelegate = object : SearchDelegate {
    // Compiles only because UuidHolderBase is a ServiceIdentifier. isNew is passed as create.
    override fun onDeviceSaved(uuid: UuidHolderBase, savedDevice: SavedContactableDevice, isNew: Boolean) =
        this@asSearchDelegate.onDeviceSaved(uuid, savedDevice, isNew)

    // Only the two found-calls are forwarded. Start, stop, progress and failure keep their empty
    // defaults.
    override fun onDeviceFound(uuid: UuidHolderBase) = onServiceAdded(uuid)
}
