package discovery

import org.w3c.dom.Document

/**
 * One parsed SSDP answer: the sender, the headers and the device description it points to.
 */
data class DiscoveredDevice(
    val host: String,
    val name: String,
    val allHeaders: Map<String, String>,
    val deviceDetailsTitle: String?,
    val port: Int?,
    val xml: Document?,
    val usn: String,
)
