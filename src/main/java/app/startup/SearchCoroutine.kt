package app.startup

import android.content.Context
import app.ssdp.SsdpSocket
import app.ssdp.launchListener
import app.ssdp.launchReceiver
import app.ssdp.launchSearch
import app.upnp.SsdpDevice
import app.util2.getLocalIpAddress
import discovery.DiscoveredDevice
import java.net.InetAddress
import java.net.MulticastSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import listeners.SsdpDeviceListener
import ssdp.SsdpClient
import ssdp.SsdpConfig
import ssdp.SsdpStartTask

/**
 * Runs one SSDP search of [config] for a fixed time: sends the searches, receives the answers,
 * turns each found device into a service for [listener], then reports the end of the search.
 */
class SearchCoroutine(
    private val config: SsdpConfig,
    private val listener: DiscoveryListener,
    private val context: Context,
) : SsdpDeviceListener {

    suspend fun run() {
        // Set before the sockets are opened, because the failure path below reports the end
        // through it.
        config.listener = listener
        val targets = config.targets
        // A failed lookup gives null, so then no sender is dropped as this device's own.
        val address: InetAddress? = try {
            getLocalIpAddress(context)
        } catch (e: Exception) {
            null
        }
        try {
            targets.socket = SsdpSocket(address, MulticastSocket())
        } catch (e: Exception) {
            e.printStackTrace()
            // Without the main socket there is no search, so its end is reported at once.
            config.listener?.onAdapterSearchCompleted(config)
            return
        }
        try {
            // Bound to the SSDP port 1900; binding throws when the port cannot be taken.
            targets.fallbackSocket = SsdpSocket(address, MulticastSocket(SSDP_PORT))
        } catch (e: Exception) {
            // The search goes on with the main socket alone.
            targets.fallbackSocket = null
        }
        targets.ignoredHosts = listOfNotNull(address?.hostAddress)
        // Unlimited, so putting an answer into the channel never suspends the receiving side.
        config.packetChannel = Channel(Channel.UNLIMITED)
        val client = SsdpClient(config)
        config.session = client
        config.isSearching = true

        // The four tasks are children of this job: stopping it ends them all, and join waits for
        // all four.
        val job = CoroutineScope(Dispatchers.IO).launch {
            launch { targets.launchSearch() }
            launch { targets.launchListener() }
            launch { targets.launchReceiver() }
            launch { SsdpStartTask(client, this@SearchCoroutine).task() }
        }
        config.job = job
        // Caps the search at 5 s; when the job ends sooner, the pending stop is removed below.
        config.handler.postDelayed({ config.stop() }, SEARCH_WINDOW_MS)
        job.join()

        // Removes the pending stop, and anything else posted to this handler, once the job has
        // ended.
        config.handler.removeCallbacksAndMessages(null)
        config.isSearching = false
        targets.close()
        client.detach(config)
        // A search stopped from outside has no listener left, so its end is not reported twice.
        config.listener?.onAdapterSearchCompleted(config)
    }

    override fun onDeviceFound(device: DiscoveredDevice) {
        // The headers are copied into a new map that keeps their order.
        val service = SsdpDevice(
            device.host,
            device.name,
            LinkedHashMap(device.allHeaders),
            device.deviceDetailsTitle,
            device.port,
            device.xml,
            device.usn,
        )
        config.listener?.notifyServiceChanged(service)
    }

    companion object {
        private const val SSDP_PORT = 1900
        private const val SEARCH_WINDOW_MS = 5000L
    }
}
