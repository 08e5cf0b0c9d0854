package state

/**
 * Base of the states the connection view model moves through (app.connect) and of the states a
 * socket runner reports (app.samsung.secured).
 */
abstract class ConnectionState
