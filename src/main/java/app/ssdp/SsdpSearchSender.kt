/*
 * Multicasts an SSDP M-SEARCH request for each entry of targets in turn, 500 ms apart, and repeats
 * the whole list. It stops when the coroutine is cancelled, when socket is null, or when an
 * IOException reaches the outer handler.
 */
package app.ssdp

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.io.IOException
import java.net.DatagramPacket
import kotlin.coroutines.coroutineContext

/**
 * Sends search query
 */
suspend fun SearchTargets.searchSender() {
    while (coroutineContext.isActive) {
        for (st in targets) {
            try {
                // MX: 2 lets responders delay their reply by up to 2 seconds, and the empty line
                // ends the headers.
                val ssdpRequest =
                    "M-SEARCH * HTTP/1.1\r\n" +
                            "HOST: 239.255.255.250:1900\r\n" +
                            "ST: $st\r\n" +
                            "MX: 2\r\n" +
                            "MAN: \"ssdp:discover\"\r\n" +
                            "USER-AGENT: UPnP/1.1\r\n" +
                            "\r\n"

                val client = socket
                if (client == null) {
                    println("No client to ssdp! Stopped")
                    return
                }

                val packet = DatagramPacket(ssdpRequest.toByteArray(Charsets.UTF_8), ssdpRequest.length, client.group)
                try {
                    client.socket.send(packet)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }

            if (!coroutineContext.isActive) {
                return
            }
            delay(500)
        }
    }
}
