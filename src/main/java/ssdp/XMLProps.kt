package ssdp

import org.w3c.dom.Document

/**
 * Device-reported identity (from the UPnP device description XML).
 *
 * [xml]               — The fetched description XML.
 * [deviceName]        — Human-friendly device name.
 * [deviceDetailsTitle]— Best UI title candidate from description XML.
 */
data class XMLProps(
    val xml: Document?,
    val deviceName: String?,
    val deviceDetailsTitle: String?,
)
