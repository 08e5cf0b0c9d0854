package app.connection2

/** Events during which the screen's cancel hold is ignored. */
abstract class UiBusy : ConnectionEvent()

/** Nothing shown yet; the screen has just started observing. */
object UiInitial : ConnectionEvent() {
    override fun toString(): String = "Initial"
}

/** Nothing to connect to: the screen closes. */
object UiReset : ConnectionEvent() {
    override fun toString(): String = "Reset"
}

/** A connection routine has started. */
object UiConnecting : UiBusy() {
    override fun toString(): String = "Connecting"
}

/** The phone is on Wi-Fi and the device can be shown. */
object UiReady : ConnectionEvent() {
    override fun toString(): String = "Ready"
}

/** The last attempt failed. */
object UiError : ConnectionEvent() {
    override fun toString(): String = "Error"
}

/** A new attempt (wake up and connect) is made; [code] is its number. */
data class UiRetry(val code: Int) : ConnectionEvent()
