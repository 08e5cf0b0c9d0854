package app.connection2

/**
 * Why a connection is stopped.
 */
enum class ConnectionStopReason {
    USER_INITIATED,
    MANUAL_RESCUE,
    TIMEOUT,
    APP_DESTROYED,
    APP_WENT_TO_BACKGROUND,
    DEVICE_ADDRESS_CHANGED
}
