/*
 * Hands one received datagram to the SsdpClient with the sender's address as host, and drops
 * packets whose address gives no host string.
 */
package ssdp

import java.net.DatagramPacket

class SsdpPacketTask(
    private val receiver:SsdpClient,
    private val packet: DatagramPacket) {
    suspend fun task() {
        val ipAddress = packet.address.hostAddress ?: run {
            println("SSDP Error: No host! ignoring...")
            return
        }
        val receiveData = packet.data
        receiver.handlePacket(0, data = receiveData, host = ipAddress)
    }
}
