package app.ssdp

import ssdp.SsdpConfig

/**
 * The sockets of one SSDP search and the search targets (ST values) it asks for. Received answers
 * go to [listener]'s packet channel.
 */
class SearchTargets {
    internal var socket: SsdpSocket? = null
    internal var fallbackSocket: SsdpSocket? = null

    /**
     * Searches ask for these three ST values unless a caller replaces the list.
     */
    var targets: List<String> = DEFAULT_TARGETS

    /** The same list as [targets]. */
    var types: List<String>
        get() = targets
        set(value) {
            // Setting either name replaces the one list that both read.
            targets = value
        }

    var listener: SsdpConfig? = null

    /** Senders whose packets are dropped (this device's own addresses). */
    var ignoredHosts: Collection<String> = emptyList()

    /** True for search requests and notifications, which are not answers to our search. */
    fun isOwnPacket(message: String, sender: String?): Boolean =
        app.remoteconfig.SearchTargets.shouldIgnore(app.remoteconfig.SearchTargets(), message, sender ?: "")

    /**
     * Closes both sockets and clears them, so a second call does nothing.
     */
    fun close() {
        socket?.close()
        fallbackSocket?.close()
        socket = null
        fallbackSocket = null
    }

    companion object {
        val DEFAULT_TARGETS = listOf(
            "urn:samsung.com:device:RemoteControlReceiver:1",
            "urn:dial-multiscreen-org:service:dial:1",
            "upnp:rootdevice",
        )
    }
}
