package app.topbar.items

/** The screen that owns the top bar. */
interface TopBarCallback {
    /** The top bar's info button was tapped. */
    fun onActionButtonClick()
}
