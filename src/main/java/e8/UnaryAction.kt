package e8

/**
 * A callback that takes one value, such as the dialog whose button was pressed.
 */
typealias UnaryAction<T> = (T) -> Unit
