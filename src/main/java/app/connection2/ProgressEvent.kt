package app.connection2

/** Connecting is taking long; [code] tells the step it waits at. */
data class ProgressEvent(val code: Int) : ConnectionEvent() {
    /**
     * As a data class, two events with the same code are equal.
     */
    override fun toString(): String = "Progress(code=$code)"
}
