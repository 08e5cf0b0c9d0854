package app.connection2

/**
 * Base of the states a RemoteViewModel posts on its stateLiveData.
 */
abstract class ConnectionState
