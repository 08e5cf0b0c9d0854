package functions

/** A callback with no arguments. */
typealias CallbackFunction = () -> Unit
