package ssdp

import java.net.DatagramPacket
import java.net.HttpURLConnection
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory
import listeners.SsdpDeviceListener
import org.w3c.dom.Document
import org.w3c.dom.Element
import xml.childElementsByTagName

/**
 * Reads the packets that the config's sockets received, parses them and hands each device to
 * [deviceListener].
 */
class SsdpClient(var config: SsdpConfig?) {

    var deviceListener: SsdpDeviceListener? = null

    suspend fun processPacket(packet: DatagramPacket) {
        SsdpPacketTask(this, packet).task()
    }

    fun handlePacket(kind: Int, data: ByteArray, host: String) {
        val device = try {
            // The bytes are read as UTF-8 text. The parser throws to reject a message.
            SsdpResponseParser(String(data, Charsets.UTF_8), this, host).parse()
        } catch (e: Exception) {
            // Search requests, known devices and broken messages are skipped.
            return
        }
        // Only parsed devices get here. Without a listener, the device is dropped.
        deviceListener?.onDeviceFound(device)
    }

    /** GETs the description at [url] and parses it; null when it can't be read. */
    fun fetchDocument(url: String): Document? {
        // A malformed URL or a scheme other than HTTP makes the cast or parse throw, so null is
        // returned before any connection.
        val connection = try { URL(url).openConnection() as HttpURLConnection } catch (e: Exception) { return null }
        return try {
            // Connecting and reading may each take up to 3 s, so an unreachable host fails
            // quickly.
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.inputStream.use {
                DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it)
            }
        } catch (e: Exception) {
            null
        } finally {
            // Runs on both success and failure, so the connection is always released.
            connection.disconnect()
        }
    }

    /** Stops reading the packets of [config]. */
    fun detach(config: SsdpConfig) {
        // Compared by identity: detaching a config this client no longer reads leaves the current
        // one in place.
        if (this.config === config) {
            this.config = null
        }
    }

    companion object {
        private const val TIMEOUT_MS = 3000

        /**
         * The trimmed text of the first element with this tag below [element]; with [pure], only
         * a direct child counts. Null when there is none or it is empty.
         */
        fun textOf(element: Element, tag: String, pure: Boolean = false): String? {
            // With pure, deeper elements of the same tag are ignored. Without it, the first in
            // document order at any depth wins.
            val found = if (pure) {
                childElementsByTagName(element, tag).firstOrNull()
            } else {
                element.getElementsByTagName(tag).item(0) as? Element
            }
            // Whitespace-only text counts as none, so callers never get an empty string.
            return found?.textContent?.trim()?.takeIf { it.isNotEmpty() }
        }
    }
}
