/*
 * An AppAction wrapping one OpenAppIntent, compared by value as data.
 */
package app.action

import app.fallbacktext.OpenAppIntent

data class VoiceCommandOpenApp(val intent: OpenAppIntent) : AppAction()
