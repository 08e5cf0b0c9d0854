package app.util.action

/** A callback taking one value (a view, an error or a result) and giving one back. */
typealias UnaryAction = (Any?) -> Any?
