package app.input

/** How an action sent to the TV was typed. */
enum class InputType {
    KEYBOARD_TYPE
}
