package functions

/** A one-argument action, e.g. run when a view is tapped. */
typealias UnaryAction = (Any?) -> Any
