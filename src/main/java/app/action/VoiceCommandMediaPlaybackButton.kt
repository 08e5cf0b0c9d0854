/*
 * An AppAction wrapping one PlaybackButtonIntent; equality compares that intent.
 */
package app.action

import app.fallbacktext.PlaybackButtonIntent

data class VoiceCommandMediaPlaybackButton(val intent: PlaybackButtonIntent) : AppAction()
