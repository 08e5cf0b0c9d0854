/*
 * Restarts SSDP discovery on the monitor's AvTransportClient. It stops and drops any config still
 * held, clears the callback and pending entries, and installs a fresh config that searches only
 * root devices. It then runs a search on the IO dispatcher, and results reach a
 * SearchResultsAction through a SearchCallbackFactory.
 */
package app.cast.discovery

import android.content.Context
import app.connectivity.ConnectivityMonitor
import app.startup.SearchCoroutine
import app.upnp.callbacks.SearchCallbackFactory
import app.upnp.soap.AvTransportClient
import app.cast.media.SearchResultsAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ssdp.SsdpConfig

class StartDiscoveryCoroutine(
    private val appComponent: ConnectivityMonitor,
    private val context: Context,
    private val searchTarget: String,
) {
    suspend fun run() {
        val holder = appComponent.holder as AvTransportClient
        val callback =
            SearchResultsAction(15, appComponent, context)
        if (holder.context != null) {
            holder.context?.stop()
        }
        // Cleared before the new config is attached, so nothing from the previous search stays on
        // the holder.
        holder.context = null
        holder.callback = null
        val config = SsdpConfig()
        holder.context = config
        holder.pending.clear()
        val types = ArrayList<String>()
        // The filter asks only for root devices; searchTarget goes to the callback factory, not to
        // this list.
        types.add("upnp:rootdevice")
        val targets = config.targets
        targets.types = types
        val searchCallback = SearchCallbackFactory(holder, searchTarget, callback)
        withContext(Dispatchers.IO) {
            SearchCoroutine(config, searchCallback, context).run()
        }
    }
}
