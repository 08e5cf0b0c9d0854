package network

/**
 * Observer of the network receiver: told the new connection type after each change.
 */
interface NetworkListener {
    fun onWifi() {}

    fun onCellular() {}

    fun onDisconnected() {}

    fun onNetworkChanged(networkType: NetworkType)
}
