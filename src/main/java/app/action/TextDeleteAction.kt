package app.action

/** A deletion in the keyboard field; [fullText] is the text left. */
class TextDeleteAction {
    var fullText: String? = null
}
