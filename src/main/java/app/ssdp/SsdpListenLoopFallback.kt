/*
 * Runs the same receive, filter and forward cycle as listenLoop, but reads from fallbackSocket and
 * stops once that socket is null or the coroutine is cancelled.
 */
package app.ssdp

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.net.DatagramPacket
import kotlin.coroutines.coroutineContext

/**
 * Same as [listenLoop] but with the fallback socket.
 */
suspend fun SearchTargets.listenLoopFallback() {
    while (coroutineContext.isActive) {
        val ssdpSocket = fallbackSocket ?: break
        val buffer = ByteArray(1024)
        val responsePacket = DatagramPacket(buffer, buffer.size)
        // A failed receive is printed, and the loop moves straight to the next pass without the
        // 100 ms delay.
        try {
            ssdpSocket.socket.receive(responsePacket)

        } catch (e: Exception) {
            e.printStackTrace()
            continue
        }

        val ssdpResponse = String(responsePacket.data, Charsets.UTF_8)
        val senderAddress = responsePacket.let { it.address?.hostAddress }

        if (isOwnPacket(ssdpResponse, senderAddress)) {
            continue
        }

        val host = responsePacket.address
        if (host != null) {
            val addr = host.hostAddress
            // Activity is checked again here because send may suspend while the channel is full.
            if (addr != null && addr !in ignoredHosts && coroutineContext.isActive) {
                listener?.packetChannel?.send(responsePacket)
            }
        }

        delay(100)
    }
}
