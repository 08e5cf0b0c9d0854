package app.discovery

import app.services.ServiceIdentifier
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice

/** Gets the services that the service search finds on the network. */
interface DiscoveryListener {
    fun onServiceAdded(service: ServiceIdentifier)

    fun onDeviceSaved(service: ServiceIdentifier?, savedDevice: SavedContactableDevice, create: Boolean)
}
