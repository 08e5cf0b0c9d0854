package app.connection2

/** The remote screen is asked for [control]. */
data class ControlEvent(val control: ControlAction) : ConnectionState() {
    /**
     * Prints the same as ControlEventState, so the text does not name the class.
     */
    override fun toString(): String = "ControlEvent(control=$control)"
}
