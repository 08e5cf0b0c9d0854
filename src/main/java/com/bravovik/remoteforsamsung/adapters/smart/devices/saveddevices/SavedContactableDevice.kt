package com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices

import platform.PlatformType
import android.content.Context
import app.discovery2.UuidHolderBase
import app.startup.ServiceType
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import java.util.UUID

/**
 * A device kept in storage, adding an id, avatar, nickname and the identifiers of its services.
 */
class SavedContactableDevice(

    var adapterName: String,                                // A preferred adapter name
    var platformName: String? = null,                       // The platform name
    var serviceIdentifiers: MutableMap<String, ServiceType> = mutableMapOf(),   // The identifiers of the services associated with this device
    var id: String = UUID.randomUUID().toString(),          // The id of this device
    var avatarName: String = DEF_AVATAR_NAME,               // The avatar resource name
    baseName: String,
    var nickname: String = baseName, // the nickname, defaults to the base name

    ip: String,
    token: String?,
    macs: ArrayList<String>,
    lastConnectorName: String?,
    lastConnectedPort: Int?

) : ContactableDevice(baseName, ip, token, macs, lastConnectorName, lastConnectedPort) {

    fun getAvatarResource(context: Context): Int {
        // Returns 0 when no drawable with avatarName exists.
        return context.resources.getIdentifier(avatarName, "drawable", context.packageName)
    }

    override fun addServiceIdentifier(
        service: UuidHolderBase,
    ): Boolean = service.model?.let { model -> service.status?.let { addServiceIdentifier(model, it) } } ?: false

    fun addServiceIdentifier(identifier: String, type: ServiceType): Boolean {
        // An existing identifier keeps its first type; a repeat returns false and changes nothing.
        if (!serviceIdentifiers.containsKey(identifier)) {
            serviceIdentifiers[identifier] = type
            return true
        }
        return false
    }

    /**
     * Loop the services of the [services] list and add their ids to the [serviceIdentifiers] map.
     * Won't add a service if it already exists in the current [serviceIdentifiers].
     *
     * @param remove if true, the item would get deleted after being processed by the function.
     */
    fun convertDiscoveredServices(remove: Boolean) {
        // Walks backwards so removeAt does not shift the indices still to be visited.
        for (i in services.size - 1 downTo 0) {
            addServiceIdentifier(services[i])
            if (remove) {
                services.removeAt(i)
            }
        }
    }

    /**
     * @param service the discovered service
     */
    fun isAssociatedWith(service: UuidHolderBase): Boolean = serviceIdentifiers.toMap().any {
        // Entries only match when their stored type equals the service status.
        when (service.status) {
            it.value -> {
                when (it.value) {
                    ServiceType.UUID -> {
                        // UUID services are compared by their extracted UUID rather than the whole
                        // model string.
                        val serviceUuid = UuidHolderBase.extractUuid(service.model ?: "")
                        val existingServiceUuid = UuidHolderBase.extractUuid(it.key)
                        if (serviceUuid != null && existingServiceUuid != null) {
                            serviceUuid == existingServiceUuid
                        } else {
                            println("There was an issue with stripping the uuid!")
                            // If either UUID cannot be extracted, that entry counts as no match.
                            false
                        }
                    }
                    else -> service.model == it.key
                }
            }
            else -> false
        }
    }

    fun getPlatformType(): PlatformType? {
        // A null platformName, or one matching no PlatformType, gives null.
        platformName?.let {
            for (t in PlatformType.values()) {
                if (t.platformName == it) {
                    return t
                }
            }
        }
        return null
    }

    companion object {
        const val DEF_AVATAR_NAME = "list_item_smart_device"

        /**
         * A saved copy of [device], for the platform named [platformName]; the services found for
         * the device are kept, and their identifiers are recorded.
         */
        fun fromContactableDevice(device: ContactableDevice, platformName: String?): SavedContactableDevice {
            val saved = SavedContactableDevice(
                "SamsungAdapter",
                platformName,
                baseName = device.name,
                ip = device.ip,
                token = device.token,
                macs = device.macs,
                lastConnectorName = device.lastConnectorName,
                lastConnectedPort = device.lastConnectedPort
            )
            saved.services = device.services
            saved.convertDiscoveredServices(false)
            return saved
        }
  }

}
