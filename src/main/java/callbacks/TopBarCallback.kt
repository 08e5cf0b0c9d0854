package callbacks

/**
 * Leaves the full-screen state it was handed with.
 */
typealias TopBarCallback = () -> Unit
