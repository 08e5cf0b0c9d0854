package app.ssdp

import app.util.propertyDelegate
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MulticastSocket
import java.net.NetworkInterface

internal class SsdpSocket(address: InetAddress?, val socket: MulticastSocket) {

    /**
     * Standard SSDP multicast group and port.
     */
    val group = InetSocketAddress("239.255.255.250", 1900)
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
            try {
                // Checking isClosed first makes repeated calls do nothing.
                if (!isClosed) {
                    // Leaves the group before closing, on the same interface that was joined.
                    leaveGroup(group, networkInterface)
                    close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
