package app.upnp.callbacks

import app.discovery2.UuidHolderBase
import app.startup.DiscoveryListener
import app.upnp.SsdpDevice
import app.upnp.soap.AvTransportClient
import org.w3c.dom.Document
import org.w3c.dom.Element
import ssdp.SsdpConfig

/**
 * Listens to an SSDP search for the TV at [searchTarget] and finds its AVTransport service in the
 * description document. [callback] gets the absolute control URL once, or null when the search
 * ends without it.
 */
class SearchCallbackFactory(
    private val holder: AvTransportClient,
    private val searchTarget: String,
    private val callback: (Any?) -> Any?,
) : DiscoveryListener {
    /**
     * Set once a URL is handed on. Later notices are then ignored, and the search end reports null
     * only if no URL was found.
     */
    private var found = false

    override fun notifyServiceChanged(service: UuidHolderBase) {
        if (found || service.host != searchTarget) return
        val device = service as? SsdpDevice ?: return
        val document = device.xmlDocument ?: return
        val controlUrl = findControlUrl(document, device.host ?: return, device.port) ?: return
        found = true
        // The URL goes into holder.pending before the callback runs, so getServiceIds already
        // lists it.
        holder.pending.add(controlUrl)
        callback(controlUrl)
    }

    /**
     * The ids asked for are the pending control URLs as strings.
     */
    override fun getServiceIds(): ArrayList<String> = ArrayList(holder.pending.map { it.toString() })

    override fun onAdapterSearchCompleted(adapter: SsdpConfig) {
        if (!found) callback(null)
    }

    companion object {
        private const val AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1"

        /**
         * The controlURL of the AVTransport service, made absolute against URLBase or, without it,
         * against the address the description came from.
         */
        fun findControlUrl(document: Document, host: String, port: Int?): String? {
            val services = document.getElementsByTagName("service")
            for (i in 0 until services.length) {
                val service = services.item(i) as? Element ?: continue
                if (textOf(service, "serviceType") != AV_TRANSPORT) continue
                // Only the first AVTransport service counts; if it lacks a controlURL, the result
                // is null and later services are not tried.
                val controlUrl = textOf(service, "controlURL") ?: return null
                if (controlUrl.startsWith("http://") || controlUrl.startsWith("https://")) return controlUrl
                val base = document.getElementsByTagName("URLBase").item(0)?.textContent?.trim()
                    ?.takeIf { it.isNotEmpty() }?.trimEnd('/')
                    ?: if (port != null) "http://$host:$port" else "http://$host"
                return base + (if (controlUrl.startsWith("/")) controlUrl else "/$controlUrl")
            }
            return null
        }

        /**
         * Trimmed text of the first descendant with the tag, or null when there is none.
         */
        private fun textOf(element: Element, tag: String): String? =
            element.getElementsByTagName(tag).item(0)?.textContent?.trim()
    }
}
