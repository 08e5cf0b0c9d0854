package ssdp

import android.os.Handler
import android.os.Looper
import app.cast.media.DispatchRunnable
import app.ssdp.SearchTargets
import app.startup.DiscoveryListener
import java.net.DatagramPacket
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/**
 * One SSDP search adapter: its sockets and targets, the channel of received packets, the client
 * that reads them and the listener told about found devices.
 */
class SsdpConfig {
    /**
     * The targets report back to this config, so they are wired up at construction.
     */
    val targets: SearchTargets = SearchTargets().also { it.listener = this }
    var listener: DiscoveryListener? = null
    val handler = Handler(Looper.getMainLooper())
    var job: Job? = null
    var session: SsdpClient? = null
    /**
     * Unlimited, so the receiving side never waits on send. Packets queue until they are read.
     */
    var packetChannel: Channel<DatagramPacket> = Channel(Channel.UNLIMITED)

    var isSearching: Boolean = false

    /** True until the current search has ended. */
    val isRunning: Boolean
        get() = isSearching

    /**
     * Another name for isSearching: both read and write the same flag.
     */
    var active: Boolean
        get() = isSearching
        set(value) {
            isSearching = value
        }

    /** Closes the sockets and cancels the running search. */
    fun stopSearch() {
        targets.close()
        job?.cancel()
    }

    /** Tears this config down once it is no longer used: the teardown posted for it on stop. */
    fun dispose() = DispatchRunnable(this, 2).run()

    /** Like [stopSearch]; also ends the packet channel. */
    fun stop() {
        stopSearch()
        // Once closed, the channel takes no more packets. A new channel must be assigned before
        // this config is used again.
        packetChannel.close()
    }
}
