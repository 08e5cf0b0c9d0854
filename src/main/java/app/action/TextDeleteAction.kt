package app.action

/** A deletion in the keyboard field; [fullText] is the text left. */
class TextDeleteAction : AppAction() {
    /**
     * A null value is sent as an empty field text.
     */
    var fullText: String? = null
}
