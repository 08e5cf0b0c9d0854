/*
 * An AppAction wrapping one AppSearchIntent; data-class equality compares that intent.
 */
package app.action

import app.fallbacktext.AppSearchIntent

data class VoiceCommandAppSearch(val intent: AppSearchIntent) : AppAction()
