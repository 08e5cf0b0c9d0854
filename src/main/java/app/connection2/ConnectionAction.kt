package app.connection2

/**
 * A state that asks its observer to do something (show a dialog, open instructions, update the
 * status line).
 */
abstract class ConnectionAction : ConnectionState()
