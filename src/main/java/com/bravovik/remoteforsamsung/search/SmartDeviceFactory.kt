package com.bravovik.remoteforsamsung.search

import app.discovery2.UuidHolderBase
import app.upnp.SsdpDevice
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import ssdp.SsdpClient

/**
 * Turns a found service into a device for the available-devices list, when it is a Samsung TV.
 */
object SmartDeviceFactory {

    /** Null for services that are not Samsung TVs or have no address. */
    fun create(service: UuidHolderBase, screen: Class<*>): ContactableDevice? {
        // Services without a host are dropped before any Samsung check.
        val host = service.host ?: return null
        if (!isSamsungTv(service)) return null
        // The name falls back from label to display name to the host address.
        val name = service.label ?: service.getDisplayName() ?: host
        return ContactableDevice(name, host).apply { addService(service) }
    }

    /**
     * The name (the friendly name, or the SERVER header when there is none), the title and the
     * description fields must name Samsung, and show a TV or one of the receivers a TV announces.
     */
    fun isSamsungTv(service: UuidHolderBase): Boolean {
        val fields = mutableListOf(service.label, service.model, service.getDisplayName())
        // Only SSDP services carry a description document, and only its first device element is
        // read.
        val device = (service as? SsdpDevice)?.xmlDocument?.getElementsByTagName("device")?.item(0)
        if (device is org.w3c.dom.Element) {
            for (tag in DESCRIPTION_TAGS) fields.add(SsdpClient.textOf(device, tag))
        }
        // Everything is matched as one lowercase string, so "samsung" in the manufacturer and "tv"
        // in the model name together pass.
        val text = fields.filterNotNull().joinToString(" ").lowercase()
        return "samsung" in text && TV_MARKS.any { it in text }
    }

    private val DESCRIPTION_TAGS = listOf("manufacturer", "modelDescription", "modelName", "deviceType")
    /**
     * These are substring matches, so "tv" also matches inside longer words.
     */
    private val TV_MARKS = listOf("tv", "remotecontrolreceiver", "mediarenderer", "dial")
}
