/*
 * An AppAction wrapping one ButtonNavigationIntent, compared by value as data.
 */
package app.action

import app.fallbacktext.ButtonNavigationIntent

data class VoiceCommandButtonNavigation(val intent: ButtonNavigationIntent) : AppAction()
