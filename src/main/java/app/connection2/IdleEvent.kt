package app.connection2

/** Nothing happens on the connection screen. */
object IdleEvent : ConnectionEvent() {
    /**
     * Also stands for UiInitial and UiError, so all three print as Idle.
     */
    override fun toString(): String = "Idle"
}
