/*
 * Represents one device found by an SSDP scan. The constructor puts the IP, friendly name and
 * identifier into the UuidHolderBase fields and takes a wake MAC from the wakeup header.
 * getDetails turns the device's description XML into detail entries, keeping only direct children
 * of the first device element that hold a single non-empty text value. Each such entry is a link
 * when its text looks like a web address and plain text otherwise. getDetails returns null when
 * there is no XML or no device element.
 */
package app.upnp

import app.discovery2.UuidHolderBase
import app.startup.DiscoveryMethod
import devicedetails.DeviceDetailsComponentsItem as DeviceEntry
import com.bumptech.glide.d
import devicedetails.DeviceDetailsServiceLinkItem
import devicedetails.DeviceDetailsServiceTextItem
import java.util.regex.Pattern
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node

class SsdpDevice(
    ip: String,
    friendlyName: String,
    headers: LinkedHashMap<*, *>?,
    val label2: String?,
    val port: Int?,
    val xmlDocument: Document?,
    uniqueIdentifier: String

) : UuidHolderBase() {

    /**
     * If the header has no MAC= part, or the part is empty before ';', macs stays null rather than
     * becoming a one-item list.
     */
    init {
        this.label = friendlyName
        this.host = ip
        model = uniqueIdentifier
        status = DiscoveryMethod.SSDP_SCAN
        // a DIAL answer's "WAKEUP: MAC=aa:bb:cc:dd:ee:ff;Timeout=10" names the MAC that wakes the TV
        macs = (headers?.get("wakeup") as? String)?.substringAfter("MAC=", "")?.substringBefore(';')
            ?.takeIf { it.isNotEmpty() }?.let { arrayListOf(it) }
    }

    /**
     * label2 is shown when given; otherwise the unique identifier stored in model is used.
     */
    override fun getDisplayName() = label2 ?: model

    val extraEntries = ArrayList<DeviceEntry>()

    override fun getDetails(): MutableList<DeviceEntry>? {

        val excl = listOf("friendlyName")
        if (xmlDocument == null) {
            println("No XML! Exiting!")
            return null
        }

        val textItems = ArrayList<DeviceEntry>()
        val linkItems = ArrayList<DeviceEntry>()
        // getElementsByTagName searches in document order, so an outer device element comes before
        // any device nested inside it, and only that first element is read.
        val device = xmlDocument.getElementsByTagName("device").item(0) as? Element

        if (device != null) {
            val children = device.childNodes
            // Only direct children are walked; whitespace text nodes between elements fail the
            // node-type check.
            for (i in 0 until children.length) {
                val child = children.item(i)
                if (child.nodeType == Node.ELEMENT_NODE) {
                    val element = child as Element

                    if (element.tagName in excl) {
                        continue
                    }

                    // only elements holding a single text node are listed
                    if (element.childNodes.length != 1) {
                        continue
                    }

                    val childTextNode = element.firstChild
                    if (childTextNode.nodeType != Node.TEXT_NODE) {
                        continue
                    }

                    val tag = element.tagName
                    val key = d.i(tag)
                    // Text is trimmed, so an element that holds only whitespace is skipped below.
                    val value = element.textContent.trim()

                    if (value.isEmpty()) {
                        continue
                    }

                    val pat = Pattern.compile("https?|www|\\.com")
                    val isUrl = pat.matcher(value).find()

                    val entry: DeviceEntry = if (isUrl) {
                        DeviceDetailsServiceLinkItem(key, value)
                    } else {
                        DeviceDetailsServiceTextItem(key, value)
                    }

                    if (entry is DeviceDetailsServiceLinkItem) {
                        linkItems.add(entry)
                    } else {
                        textItems.add(entry)
                    }

                }
            }
        } else return null

        // links are listed after the plain text entries
        textItems.addAll(linkItems)
        // Within each group, entries keep their XML order.
        return textItems
    }
}
