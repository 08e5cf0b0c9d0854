package listeners

import discovery.DiscoveredDevice

/**
 * Receives each device that an SSDP client parses from an answer.
 */
interface SsdpDeviceListener {
    /**
     * Called once per parsed answer, so a device may arrive more than once.
     */
    fun onDeviceFound(device: DiscoveredDevice)
}
