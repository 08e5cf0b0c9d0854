package app.action

/** Text typed in the keyboard field: the new key and the whole field text. */
class TextInputAction(val newKey: String) : AppAction() {
    /**
     * Dispatch sends this whole text, not newKey. A null value is sent as empty.
     */
    var fullText: String? = null
}
