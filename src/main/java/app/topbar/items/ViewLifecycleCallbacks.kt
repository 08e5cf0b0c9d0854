package app.topbar.items

/** A page that takes over the top bar while it edits: the done button and back go to it. */
interface ViewLifecycleCallbacks {
    /** The top bar's done button was tapped. */
    fun handleClick() {}

    /** Back was pressed; false keeps the page. */
    fun onBackPressed(): Boolean = true
}
