package app.connection3

/**
 * What one connection attempt of a socket runner ended with.
 */
enum class HostActivity {
    /** The TV refused this phone (it is on the TV's block list, or the user denied it). */
    BlockedDevice,
    Connected,
    NotConnected
}
