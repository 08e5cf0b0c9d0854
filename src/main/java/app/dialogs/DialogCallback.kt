package app.dialogs

/**
 * What a dialog's button runs; it gets the dialog, and whatever it returns is ignored.
 */
typealias DialogCallback<T> = (T) -> Any?
