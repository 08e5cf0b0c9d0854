package app.function

/**
 * A result callback: it gets the result, or the exception that replaced it.
 */
typealias UnaryAction = (Any?) -> Unit
