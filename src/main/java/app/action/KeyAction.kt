package app.action

/** An action that sends the key named [key]. */
abstract class KeyAction(val key: String) : AppAction(key)
