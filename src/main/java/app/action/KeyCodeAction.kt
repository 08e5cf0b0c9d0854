package app.action

/** An editor key (IME action) pressed in the keyboard field. */
class KeyCodeAction {
    var keyCode: Int = 0
}
