package app.connection2

/**
 * Base of the events the connection screen's view model posts for the screen to render.
 */
abstract class ConnectionEvent
