package app.dialog

/**
 * Ends the banner's job: the banner is closed and [listener] runs once it is gone.
 */
fun BaseDialogLayout.show(listener: Runnable? = null) {
    // listener is passed on as given, null included.
    dismiss(true, listener)
}
