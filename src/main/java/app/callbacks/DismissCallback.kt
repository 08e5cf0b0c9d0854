package app.callbacks

/**
 * Runs after a dialog has been dismissed and removed; what it returns is ignored.
 */
typealias DismissCallback = () -> Any?
