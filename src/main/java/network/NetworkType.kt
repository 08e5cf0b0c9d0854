package network

/**
 * The kind of network the device is on, as far as the app cares.
 */
enum class NetworkType {
    WIFI,
    CELLULAR,
    DISCONNECTED
}
