package app.devices.dialogs

/**
 * Told when the device edited in a picker was saved.
 */
interface CallbackHolder {
    /**
     * No device is passed, so the receiver is not told which device changed.
     */
    fun onDeviceUpdated()
}
