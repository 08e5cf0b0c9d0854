package app.connection2

/** The connection asks for [control] on the remote screen. */
data class ControlEventState(val control: ControlAction) : ConnectionState() {
    /**
     * Prints the same as ControlEvent, so the text does not name the class.
     */
    override fun toString(): String = "ControlEvent(control=$control)"
}
