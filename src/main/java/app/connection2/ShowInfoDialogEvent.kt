package app.connection2

/** The remote screen is asked to show its TV information popup. */
object ShowInfoDialogEvent : ConnectionState() {
    override fun toString(): String = "ShowInfoDialog"
}
