package app.connection2

/** The states the remote screen shows of its TV connection; they are connection states. */
typealias SmartConnectionState = ConnectionState
