/*
 * An AppAction wrapping one TextIntent; data-class equality compares that intent.
 */
package app.action

import app.fallbacktext.TextIntent

data class VoiceCommandText(val intent: TextIntent) : AppAction()
