/*
 * An AppAction wrapping one PowerIntent; two are equal when their intents are.
 */
package app.action

import app.fallbacktext.PowerIntent

data class VoiceCommandSendPower(val intent: PowerIntent) : AppAction()
