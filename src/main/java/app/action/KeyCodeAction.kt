package app.action

/** An editor key (IME action) pressed in the keyboard field. */
class KeyCodeAction : AppAction() {
    /**
     * This is 0 until set. Dispatch ends the text entry without reading it.
     */
    var keyCode: Int = 0
}
