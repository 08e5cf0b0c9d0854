package callbacks

/**
 * Gets whether a remote-config fetch (with its activation) succeeded.
 */
typealias FetchCallback = (Boolean) -> Unit
