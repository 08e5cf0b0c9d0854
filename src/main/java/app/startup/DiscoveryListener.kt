package app.startup

import app.discovery2.UuidHolderBase
import ssdp.SsdpConfig

/**
 * Receives what one SSDP search adapter finds, and the end of its search.
 */
interface DiscoveryListener {
    fun notifyServiceChanged(service: UuidHolderBase)

    /** The ids (USNs) of the services found so far; answers with these ids are skipped. */
    fun getServiceIds(): ArrayList<String>

    /**
     * Called when the adapter's search ends, including when its main socket could not be opened.
     */
    fun onAdapterSearchCompleted(adapter: SsdpConfig)
}
