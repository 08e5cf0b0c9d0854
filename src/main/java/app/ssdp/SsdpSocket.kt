package app.ssdp

import app.util.propertyDelegate
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MulticastSocket
import java.net.NetworkInterface

internal class SsdpSocket(address: InetAddress?, val socket: MulticastSocket) {

    /**
     * Standard SSDP multicast group and port; the setting `ssdp.group` (host:port) points the
     * search elsewhere, e.g. at a stand-in TV on loopback.
     */
    val group = System.getProperty("ssdp.group", "239.255.255.250:1900").let {
        InetSocketAddress(it.substringBeforeLast(':'), it.substringAfterLast(':').toInt())
    }
    /**
     * The interface is resolved from the given address and used both for joining and leaving the
     * group.
     */
    val networkInterface: NetworkInterface = NetworkInterface.getByInetAddress(address)
    private val timeout: Int by propertyDelegate(0) { 1000 }

    init {
        try {
            // A failure to join is only logged, so the socket stays usable but may not get
            // multicast traffic.
            socket.joinGroup(group, networkInterface)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun close() {
        socket.apply {
            // Checking isClosed first makes repeated calls do nothing.
            if (!isClosed) {
                try {
                    // Leaves the group before closing, on the same interface that was joined.
                    leaveGroup(group, networkInterface)
                } catch (e: IOException) {
                    // A group that was never joined can't be left; the socket still closes, so
                    // the receive loops end.
                    e.printStackTrace()
                }
                close()
            }
        }
    }
}
