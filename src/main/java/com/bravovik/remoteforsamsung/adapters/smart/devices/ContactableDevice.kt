package com.bravovik.remoteforsamsung.adapters.smart.devices

import app.discovery2.UuidHolderBase
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import app.helpers.AppHelpers
import wakeonlan.WakeOnLan

/**
 * A reachable device with its address, optional token, known MAC addresses and last connection
 * details.
 */
open class ContactableDevice(

    open var name: String,
    open var ip: String,
    open var token: String? = null,
    open var macs: ArrayList<String> = arrayListOf(),
    open var lastConnectorName: String? = null,
    open var lastConnectedPort: Int? = null,

    ) {

    /**
     * The discovered services assigned to this device.
     */
    var services: MutableList<UuidHolderBase> = mutableListOf()

    /**
     * Add the given macs to the current list
     */
    fun addMacs(
        newDeviceMacs: List<String>, forceUpdate: Boolean
    ): Boolean {

        var macsUpdated = false

        for (newMac in newDeviceMacs) {
            try {

                // Formatting first lets the same MAC written in different styles match as a
                // duplicate.
                val formattedMac = WakeOnLan.formatMac(newMac)
                if (!this.macs.contains(formattedMac)) {
                    this.macs.add(formattedMac)
                    macsUpdated = true
                }

            } catch (e: Exception) {
                // A MAC that fails to format is skipped, so one bad entry does not stop the rest.
                println("${e.localizedMessage}")
            }
        }

        // Storage is written only for saved devices, only when asked, and only if a new MAC was
        // added.
        if (forceUpdate && macsUpdated && this is SavedContactableDevice) {
            AppHelpers.updateDevice(this)
        }

        return macsUpdated
    }

    /**
     * Add the discovered service to the current item.
     * It would be added only if the current item doesn't
     * already contain a service with the same model.
     *
     * @return true if the service was added, false if the service already exist.
     */
    open fun addService(service: UuidHolderBase): Boolean {

        // loop the current services and see if that service already exists
        services.forEach {
            // Services are unique by model; the first match ends the search without adding.
            if (it.model == service.model) {
                return false
            }
        }

        // add the service
        services.add(service)

        return true

    }

    /**
     * Records [service] for this device: an unsaved device keeps the service itself, a saved one
     * its identifier. True when it was not known yet.
     */
    open fun addServiceIdentifier(service: UuidHolderBase): Boolean = addService(service)

    /**
     * Remove all the discovered services assigned to this object.
     * Keep in mind that it does not affect the stored discovered services - e.g. services of
     * [SavedContactableDevice] are stored in [serviceIdentifiers] and are not affected
     * by this command.
     */
    fun removeAllServices() {
        services.clear()
    }


}
