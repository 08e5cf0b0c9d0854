package app.panels

/** Panels the remote screen opens over the remote. */
enum class ControlPanel {
    /**
     * Declaration order sets ordinal(); add new panels at the end.
     */
    INPUT,
    KEYBOARD,
    TIMER,
}
