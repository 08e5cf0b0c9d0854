package app.fallbacktext

/** A voice command that types [text] on the TV. */
class TextIntent(val text: String) : FallbackIntent() {
    /**
     * text is required; an answer without it fails the command.
     */
    override val kind: FallbackType get() = FallbackType.TEXT
}
