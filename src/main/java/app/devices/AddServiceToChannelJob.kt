package app.devices

import app.remote.core.RemoteCore

/**
 * Adding a service as a payload to an existing channel
 */
internal class AddServiceToChannelJob(
    private val holder: RemoteCore,
    private val service: ComponentGroupInfo) {

    /**
     * Does nothing when holder.payload is null. When channel.r() is true, the service is dropped
     * with only a warning.
     */
    suspend fun run() {
        val channel = holder.payload as z9.h<ComponentGroupInfo>? ?: return
        if (!channel.r())
            channel.a(service)
        else
            println("WARNING: Couldn't add service as the channel is closed!!!")
    }
}
