package app.topstrip.ui

/** The touch pad page as its quick-key strip sees it. */
interface TouchPadContract {
    /** Ends the strip's edit mode and closes the key bank. */
    fun refreshTopStrip()

    /** The screen went back to its start state. */
    fun onScreenReset()

    /** Binds the page again after an edit. */
    fun reapplyEdits()
}
