package app.form.watchers

/**
 * Told each time the text of a watched input changes.
 */
interface TextChangeHandler {
    /**
     * No text is passed; the handler reads the inputs itself.
     */
    fun onInputChanged()
}
