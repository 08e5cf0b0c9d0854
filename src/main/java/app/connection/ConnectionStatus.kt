package app.connection

/** What the connection status popup shows. */
enum class ConnectionStatus {
    CONNECTING,
    CONNECTED,
    FAILED
}
