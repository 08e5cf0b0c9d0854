package functions

/** A one-argument action, e.g. run when a view is tapped; an interface so Java types can extend it. */
interface UnaryAction : (Any?) -> Any
