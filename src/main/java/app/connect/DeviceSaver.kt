/*
 * Persists the device of a successful connection. After cancelling the pending job and tagging
 * analytics with the platform, it copies MAC addresses onto the device. It then updates the device
 * if it is already a SavedContactableDevice, or saves a new copy otherwise. Finally it sets
 * App.savedDevice and App.currentTarget and posts ConnectedEvent once waitForDevice returns. A
 * missing current device or target posts the initial state instead and saves nothing.
 */
package app.connect

import com.bumptech.glide.f
import com.google.firebase.analytics.FirebaseAnalytics
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import app.connection2.ConnectedEvent
import app.helpers.AppHelpers
import app.discovery.ServiceSearcher
import platform.PlatformType as Platform
import app.discovery2.MacAddressService

class DeviceSaver(
    private val viewModel: ConnectionViewModel,
    private val platform: Platform,
) {

    suspend operator fun invoke() {
        viewModel.cancelPendingJob()
        FirebaseAnalytics.getInstance(viewModel.getAppContext()).setUserProperty("platform_type", platform.name)
        val contactableDevice = App.currentDevice
        if (contactableDevice == null) {
            viewModel.postInitialState()
            return
        }
        val target = viewModel.connectTarget
        if (target == null) {
            viewModel.postInitialState()
            return
        }
        // if manual - fill device name
        if (viewModel.deviceSource == DeviceSource.MANUAL_DEVICE) {
            val antService = contactableDevice.services.firstOrNull()
            if (antService != null) {
                // For manually added devices the first service's label replaces the name, and a
                // null label keeps the existing name.
                contactableDevice.name = antService.label ?: contactableDevice.name
            }
        }

        // save macs to device
        val macs =
            contactableDevice.services.filterNotNull().flatMap { (it as MacAddressService).macs ?: emptyList() }.toSet().toList()
        // Every non-null service must be a MacAddressService or the cast above throws, and toSet
        // drops MACs repeated across services before they are added.
        contactableDevice.addMacs(macs, false)


        val saved = contactableDevice as? SavedContactableDevice
        val savedDevice: SavedContactableDevice
        if (saved != null) {
            saved.platformName = platform.name
            saved.adapterName = "SamsungAdapter"
            // discovery stays off while the saved device is rewritten
            ServiceSearcher.instanceLazy.value.isDiscoveryWriteable = false
            val isAdded = AppHelpers.updateDevice(saved)
            if (isAdded) println("-- Device updated!")
            savedDevice = saved
        } else {
            savedDevice =
                SavedContactableDevice.fromContactableDevice(contactableDevice, platform.name)
            val isAdded2 = AppHelpers.saveDevice(savedDevice)
            if (isAdded2) println("-- Device added!")
        }
        // Discovery writes are re-enabled on both branches, which undoes the false set for an
        // existing saved device.
        ServiceSearcher.instanceLazy.value.isDiscoveryWriteable = true
        App.instance.let {
            f.z().k("last_used_device_id", savedDevice.id)
        }
        App.savedDevice = savedDevice
        // currentDevice is cleared once the device is held in savedDevice.
        App.currentDevice = null
        App.currentTarget = target
        f.z().g("connected_at_least_once", true)
        viewModel.waitForDevice()
        viewModel.stateLiveData.postValue(
            ConnectedEvent(
                target,
                savedDevice
            )
        )
    }
}
