package app.online

/** A screen that shows the connected device, and that the smart connect view model reconnects for. */
interface ContainerCallbacks : SmartConnectCallback {
    /**
     * The only member, since SmartConnectCallback declares none.
     */
    fun showDeviceDialog()
}
