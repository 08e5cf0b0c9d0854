package app.connection2

/**
 * The phone is not on Wi-Fi (NoWifiState): the remote screen shows its popup whose button
 * connects again once the phone is back on Wi-Fi.
 */
object ShowInfoDialogEvent : ConnectionState() {
    /**
     * Prints NoWifi, the name of its alias, not its own name.
     */
    override fun toString(): String = "NoWifi"
}
