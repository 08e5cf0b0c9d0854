/*
 * Lazily creates a reference-counted Wi-Fi multicast lock on the searcher, acquires it and then
 * starts the search; stopSearch releases the lock and clears the field.
 */
package app.discovery

import android.content.Context
import android.net.wifi.WifiManager

/**
 * Acquires the multicast lock, then starts the search.
 */
internal suspend fun ServiceSearcher.acquireMulticastLock(context: Context) {
    if (multicastLock == null) {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        multicastLock = wifiManager.createMulticastLock("ServiceDiscoveryLock").also {
            it?.setReferenceCounted(true)
        }
    }
    multicastLock!!.acquire()
    // startSearch returns at once if a search is already running, and reports completion if there
    // are no adapters or the context is gone.
    startSearch()
}
