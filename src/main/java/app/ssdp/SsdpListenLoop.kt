/*
 * Receives SSDP datagrams on socket until the coroutine is cancelled or socket becomes null. It
 * skips the host's own packets and any sender in ignoredHosts, forwards the rest to the listener's
 * packetChannel and pauses 100 ms between reads.
 */
package app.ssdp

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.net.DatagramPacket
import kotlin.coroutines.coroutineContext

/**
 * Loops to listen to incoming packets through the socket.
 */
suspend fun SearchTargets.listenLoop() {
    while (coroutineContext.isActive) {
        val ssdpSocket = socket ?: break
        // A fresh buffer is made on each pass because the forwarded packet keeps a reference to
        // it. Datagrams longer than 1024 bytes are cut to that size.
        val receiveData = ByteArray(1024)
        val receivePacket = DatagramPacket(receiveData, receiveData.size)
        try {
            ssdpSocket.socket.receive(receivePacket)
        } catch (e: Exception) {
            e.printStackTrace()
            continue
        }

        val ssdpResponse = String(receivePacket.data, Charsets.UTF_8)
        val senderAddress = receivePacket.let { it.address?.hostAddress }

        if (isOwnPacket(ssdpResponse, senderAddress)) {
            continue
        }

        val host = receivePacket.address
        if (host != null) {
            val addr = host.hostAddress
            if (addr != null && addr !in ignoredHosts && coroutineContext.isActive) {
                listener?.packetChannel?.send(receivePacket)
            }
        }

        delay(100)
    }
}
