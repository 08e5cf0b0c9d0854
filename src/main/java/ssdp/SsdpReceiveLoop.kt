/*
 * Takes packets one at a time from the client's configured packet channel and passes each to
 * processPacket. It stops when the coroutine is no longer active, the config is null, or the
 * channel closes, and any exception ends the loop after printing a message.
 */
package ssdp

import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class SsdpReceiveLoop(
    private val service: SsdpClient
) {

    suspend fun run() {

        try {
            while (coroutineContext.isActive) {
                // The config is read again on every pass, so a null config on any later pass also
                // ends the loop.
                val sendChannel = (service.config?.packetChannel ?: run {
                    println("ssdp No callback!")
                    return // Exit if config itself is null
                })

                if (sendChannel.isClosedForReceive) {
                    println("Channel is closed for receive.")
                    break // Exit if channel is closed
                }

                val packet = sendChannel.receive()
                service.processPacket(packet)
            }
        } catch (e: ClosedReceiveChannelException) {
            println("Channel was closed. Stopping packet reception.")
        } catch (e: Exception) { // Catch other unexpected exceptions
            println("An unexpected error occurred: ${e.message}")
        }
    }
}
