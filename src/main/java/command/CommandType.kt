package command

/** How an action reaches the TV: the kind of button or gesture that sent it. */
enum class CommandType {
    NORMAL_BUTTON,
    TOUCH_PAD_MOVEMENT,
    TOUCH_PAD_TAP,
    KEYBOARD_TYPE,
    CAST_VIDEO,
    VOICE_COMMAND,
}
