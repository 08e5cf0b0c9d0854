package app.online

/** A screen that opens the keyboard dialog to type on the TV. */
interface TextInputHost {
    /** Opens the keyboard dialog with [searchText] in it. */
    fun showSearchDialog(searchText: String?)

    /** The typed text was confirmed: the dialog closes. */
    fun onTextChangeConfirmed()
}
