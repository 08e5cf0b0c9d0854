package app.discovery

import app.discovery2.MacAddressService
import app.discovery2.UuidHolderBase
import app.devices2.SavedDevicesRepo as SavedContactablesUtils
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the discovered service against the saved devices and notifies the delegate.
 */
internal suspend fun ServiceSearcher.matchDevice(service: UuidHolderBase) {
    // The first saved device associated with the service wins; a null saved list is treated the
    // same as no match.
    val device: SavedContactableDevice? =
        SavedContactablesUtils.savedDevices?.firstOrNull { it.isAssociatedWith(service) }
    if (device == null) {
        notifyDelegate(service, null, false)
        return
    }

    // Add the MAC addresses of the service if any
    val macs = (service as MacAddressService).macs
    // Only a real change to the stored MACs counts as a modification that forces a save.
    var isModified = if (macs != null) {
        device.addMacs(macs, false)
    } else {
        false
    }

    // Compared before the overwrite below, so the delegate learns whether the saved address moved.
    val isAddressChanged = device.ip != service.ip

    device.ip = service.ip

    // If we can write to the discoverer, add the service to it. If it's not successful but there are changes, proceed
    if (!isDiscoveryWriteable) {
        println("Service discovery write illegal!")
    }
    // The save happens when a new identifier was recorded, the address changed or MACs were added;
    // if saving fails the delegate is not notified.
    if ((isDiscoveryWriteable && device.addServiceIdentifier(service)) || isAddressChanged || isModified) {
        println("Service Discovery: New service added: ${service.model}")
        val isSaved = SavedContactablesUtils.saveDevice(device)
        if (isSaved) {
            notifyDelegate(service, device, isAddressChanged)
        }
    } else {
        notifyDelegate(service, device, isAddressChanged)
    }
}

/** The match of [service] as a coroutine body, for [DeviceQueueDrainer]. */
internal fun ServiceSearcher.matchDeviceTask(service: UuidHolderBase): suspend CoroutineScope.() -> Unit = {
    matchDevice(service)
}
