/*
 * Turns one raw SSDP message into a DiscoveredDevice, or signals rejection by throwing. It throws
 * when there is no blank line, when the message is an M-SEARCH request, or when the USN is already
 * among the listener's service ids. The header fields are keyed in lowercase. The location field
 * gives a port and a description URL that the client fetches. If that XML has a root/device
 * element, it supplies a name and a formatted title. Any exception while fetching leaves those XML
 * values null.
 */
package ssdp

import discovery.DiscoveredDevice
import text.formatTitle
import xml.childElementsByTagName
import xml.elementsByTagName

class SsdpResponseParser(
    private val message: String,
    private val service:SsdpClient,
    private val ip: String,
) {

    fun parse(): DiscoveredDevice {
        // Only the text before the first CRLF CRLF counts as the header, and anything after it is
        // ignored.
        val splitter = message.indexOf("\r\n\r\n")
        if (splitter == -1)
            throw ConnectionListener
        val header = message.substring(0, splitter)
        val isSearch = header.startsWith("M-SEARCH")
        if (isSearch)
            throw MSearchRequest
        val hdr = header.split("\r\n")
        val dic = mutableMapOf<String, String>()
        val _ids = service.config?.listener?.getServiceIds() ?: mutableListOf()
        var location: String? = null
        var port: Int? = null
        var server: String? = null
        hdr.forEach { line ->
            val pair = line.split(":", limit = 2)
            if (pair.size >= 2) {
                val key = pair[0].trim().lowercase()
                val value = pair[1].trim()
                when (key) {
                    "usn" -> {
                        if (_ids.contains(value)) {
                            throw DuplicateDevice
                        }
                    }

                    "location" -> {
                        // The port follows the last colon of the location URL's host part
                        val authority = value.substringAfter("://").substringBefore("/").substringAfterLast("]")
                        val newIndex = authority.lastIndexOf(":")
                        if (newIndex != -1) {
                            val rawPortStr = authority.substring(newIndex + 1)
                            val cleanedPortStr = rawPortStr.takeWhile { it.isDigit() }
                            port = cleanedPortStr.toIntOrNull()
                        }
                        location = value
                    }

                    "server" -> {
                        server = value
                            .replace("UPnP", "")
                            .replace("/1.0", "")
                            .replace("linux", "")
                            .replace("Linux", "")
                    }

                }
                dic[key] = value
            }
        }
        // If there is no usn header, the sender's ip becomes the id, and the duplicate check then
        // tests the ip.
        val uniqueId = dic["usn"] ?: ip
        if (_ids.contains(uniqueId)) {
            throw DuplicateDevice
        }
        val props: XMLProps? = location?.let { loc ->
            try {
                service.fetchDocument(loc)?.let { doc ->
                    val root = elementsByTagName(doc, "root").firstOrNull()
                    val device = root?.let { childElementsByTagName(it, "device").firstOrNull() }
                    if (device != null) {
                        val name = SsdpClient.textOf(device, "friendlyName")
                        val title = SsdpClient.textOf(device, "modelDescription", pure = true)
                            ?: SsdpClient.textOf(device, "deviceType")
                            ?: SsdpClient.textOf(device, "modelName")
                        XMLProps(doc,name, title?.formatTitle() )
                    } else {
                        XMLProps(xml = doc, deviceName = null, deviceDetailsTitle = null)
                    }
                } ?: run { null }
            } catch (ex: Exception) {
                null
            }
        }
        // The name comes from the XML friendlyName, then the cleaned server header, then "Device_"
        // followed by the ip.
        val deviceName = props?.deviceName ?: server ?: "Device_$ip"
        return DiscoveredDevice(
            host = ip,
            name = deviceName,
            allHeaders = dic,
            deviceDetailsTitle = props?.deviceDetailsTitle,
            port = port,
            xml = props?.xml,
            usn = uniqueId
        )
    }
}
