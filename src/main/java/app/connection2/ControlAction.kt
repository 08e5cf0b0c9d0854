package app.connection2

/** A panel or voice action the TV connection asks the remote screen for. */
enum class ControlAction {
    /**
     * The trailing comma after the last entry lets an action be added on its own line.
     */
    OPEN_INPUT_PANEL,
    OPEN_KEYBOARD_PANEL,
    CLOSE_CONTROL_DIALOG,
    ON_START_VOICE_COMMAND_CLICK,
    ON_STOP_VOICE_COMMAND_CLICK,
    OPEN_TIMER_PANEL,
}
