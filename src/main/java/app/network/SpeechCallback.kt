package app.network

import network.NetworkType

/**
 * Observer of network changes reported by [NetworkReceiver]: one call for the new type, then
 * [onNetworkChanged].
 */
interface SpeechCallback {
    /**
     * Empty defaults, so implementers need only onNetworkChanged.
     */
    fun onWifi() {}
    fun onCellular() {}
    fun onDisconnected() {}
    fun onNetworkChanged(networkType: NetworkType)
}
