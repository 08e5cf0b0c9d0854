/*
 * Sends a component group into the channel kept in the holder's second slot, or prints a warning
 * once that channel no longer accepts sends.
 */
package app.devices

import app.remote.core.RemoteCore
import kotlinx.coroutines.channels.Channel

/**
 * Adding a service as a payload to an existing channel
 */
internal class AddServiceToChannelJob(
    private val holder: RemoteCore,
    private val service: ComponentGroupInfo) {

    suspend fun run() {
        // A null second slot ends the call without sending or warning.
        val channel = holder.second as Channel<ComponentGroupInfo>? ?: return
        if (!channel.isClosedForSend)
            channel.send(service)
        else
            println("WARNING: Couldn't add service as the channel is closed!!!")
    }
}
