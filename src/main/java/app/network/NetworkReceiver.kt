/*
 * Listens for connectivity broadcasts and passes the current network type to registered observers.
 * register and unregister attach or detach the shared instance from getInstance, and the
 * registered flag on the called instance keeps each from running twice in a row. When a broadcast
 * arrives, onReceive sorts the active network into cellular, wifi or disconnected. It then calls
 * the matching callback followed by onNetworkChanged on each observer of the receiving instance.
 */
package app.network

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import network.NetworkType

class NetworkReceiver : BroadcastReceiver() {
    @JvmField
    var observers: ArrayList<SpeechCallback>? = null

    @JvmField
    var registered = false

    fun register(activity: Activity) {
        if (!registered) {
            registered = true
            // The shared instance is registered, not this one.
            val receiver = getInstance()
            val ire = IntentFilter()
            ire.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            // The priority only affects delivery order among receivers of ordered broadcasts.
            ire.priority = 100
            activity.registerReceiver(receiver, ire)
        }
    }

    fun addObserver(newObserver: SpeechCallback) {
        if (observers == null) observers = ArrayList()
        // Duplicates are detected with equals, so adding the same observer twice leaves one entry.
        if (observers!!.contains(newObserver)) return
        observers!!.add(newObserver)
    }

    fun unregister(activity: Activity) {
        if (!registered) return
        // The flag is cleared before the call, so it stays false even when unregisterReceiver
        // throws and the exception is swallowed.
        registered = false
        try { activity.unregisterReceiver(getInstance()) }
        catch (e: Exception) {}
    }

    override fun onReceive(context: Context, intent: Intent) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNet = cm.activeNetwork
        val type = if (activeNet != null) {
            val caps = cm.getNetworkCapabilities(activeNet)
            if (caps != null) {
                when {
                    // Cellular is tested first, so a network reporting both transports counts as
                    // CELLULAR; any other transport, such as ethernet, counts as DISCONNECTED.
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                    else -> NetworkType.DISCONNECTED
                }
            } else NetworkType.DISCONNECTED
        } else NetworkType.DISCONNECTED

        // Precondition: addObserver must have run on the receiving instance before any broadcast
        // arrives, since observers is dereferenced with !!.
        for (obs in observers!!) {
            when (type) {
                NetworkType.WIFI -> obs.onWifi()
                NetworkType.CELLULAR -> obs.onCellular()
                NetworkType.DISCONNECTED -> obs.onDisconnected()
            }
            obs.onNetworkChanged(type)
        }
    }

    companion object {
        @JvmField
        val lazyReceiver: Lazy<NetworkReceiver> = lazy { ReceiverHolder.instance }

        fun getInstance(): NetworkReceiver = lazyReceiver.value
    }
}
