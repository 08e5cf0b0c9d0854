package command

/** How an action reaches the TV: the kind of button, gesture, cast or voice command that sent it. */
enum class CommandType {
    /**
     * name() and valueOf() use these constant names, so renaming one changes both.
     */
    NORMAL_BUTTON,
    TOUCH_PAD_MOVEMENT,
    TOUCH_PAD_TAP,
    KEYBOARD_TYPE,
    CAST_VIDEO,
    VOICE_COMMAND,
    CAST_IMAGE,
    CAST_SLIDESHOW,
    CAST_FILE,
}
