/*
 * Same shape as AppFromKey, but a distinct KeyAction type for dispatching.
 */
package app.action

data class InputFromKey(val hexKeyName: String) : KeyAction(hexKeyName)
