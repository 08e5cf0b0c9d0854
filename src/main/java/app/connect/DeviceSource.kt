package app.connect

/**
 * Where the device a connection starts with was picked. Passed as the "connection_referer"
 * extra.
 */
enum class DeviceSource {
    /**
     * Receivers read these from the extra, so keep the entries stable.
     */
    MANUAL_DEVICE,
    AVAILABLE_DEVICE,
    SAVED_DEVICE
}
