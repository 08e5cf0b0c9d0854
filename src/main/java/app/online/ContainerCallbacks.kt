package app.online

/** A screen that shows the connected device. */
interface ContainerCallbacks {
    fun showDeviceDialog()
}
