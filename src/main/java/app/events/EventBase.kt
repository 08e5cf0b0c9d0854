package app.events

import state.ConnectionState

/**
 * Base of the connection events that are compared by identity or by their reason
 * (ConnectionEvent, StopConnection).
 */
abstract class EventBase : ConnectionState()
