/*
 * An AppAction wrapping one VolumeIntent; two are equal when their intents are.
 */
package app.action

import app.fallbacktext.VolumeIntent

data class VoiceCommandChangeVolume(val intent: VolumeIntent) : AppAction()
