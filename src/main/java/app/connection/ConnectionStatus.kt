package app.connection

/** What the connection status popup shows. */
enum class ConnectionStatus {
    // The action button does nothing while connecting, reconnects after a failure and opens the
    // device list once connected, in this order.
    CONNECTING,
    FAILED,
    CONNECTED
}
