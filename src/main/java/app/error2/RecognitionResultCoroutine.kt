/*
 * Turns a finished fallback resolution into either an action to run or an error title on the mic.
 * invoke checks the Result first. On success it switches on the intent's kind, casts the intent to
 * the subtype paired with that kind, and wraps it in the matching VoiceCommand action, built
 * inside controller.run. The action goes to the owning MainActivity's performAction, tagged as a
 * voice command and given an ErrorResultHandler holding the controller, the spoken command and 0.
 * Being a suspend function of CoroutineScope, an instance can be passed directly as a coroutine
 * block.
 */
package app.error2

import app.action.VoiceCommandAppSearch
import app.action.VoiceCommandButtonNavigation
import app.action.VoiceCommandChangeVolume
import app.action.VoiceCommandDefaultFallback
import app.action.VoiceCommandMediaPlaybackButton
import app.action.VoiceCommandOpenApp
import app.action.VoiceCommandSendPower
import app.action.VoiceCommandText
import app.ads2.MainActivity
import app.command.CommandSource
import app.fallbacktext.AppSearchIntent
import app.fallbacktext.ButtonNavigationIntent
import app.fallbacktext.FallbackIntent
import app.fallbacktext.FallbackResolver
import app.fallbacktext.OpenAppIntent
import app.fallbacktext.PlaybackButtonIntent
import app.fallbacktext.PowerIntent
import app.fallbacktext.TextIntent
import app.fallbacktext.VolumeIntent
import kotlinx.coroutines.CoroutineScope

// Handles the recognition result: runs the matching action or shows the error
class RecognitionResultCoroutine(
  val result: Result<FallbackIntent>,
  val controller: VoiceCommandController,
  val command: String
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Because the exception is checked first, getOrThrow in the success branch cannot throw.
    val exception = result.exceptionOrNull()
    if (exception == null) {
      val fallbackIntent = result.getOrThrow()
      val action = controller.run {
        // Each branch casts the intent to the subtype tied to its kind, so an intent whose kind
        // and class disagree throws ClassCastException here.
        when (fallbackIntent.kind) {
          FallbackIntent.FallbackType.OPEN_APP -> VoiceCommandOpenApp(
            fallbackIntent as OpenAppIntent
          )

          FallbackIntent.FallbackType.APP_SEARCH -> VoiceCommandAppSearch(
            fallbackIntent as AppSearchIntent
          )

          FallbackIntent.FallbackType.PLAYBACK_BUTTON -> VoiceCommandMediaPlaybackButton(
            fallbackIntent as PlaybackButtonIntent
          )

          FallbackIntent.FallbackType.POWER -> VoiceCommandSendPower(fallbackIntent as PowerIntent)

          FallbackIntent.FallbackType.TEXT -> VoiceCommandText(fallbackIntent as TextIntent)
          FallbackIntent.FallbackType.VOLUME -> VoiceCommandChangeVolume(
            fallbackIntent as VolumeIntent
          )

          FallbackIntent.FallbackType.BUTTON_NAVIGATION -> VoiceCommandButtonNavigation(
            fallbackIntent as ButtonNavigationIntent
          )

          FallbackIntent.FallbackType.DEFAULT_FALLBACK -> VoiceCommandDefaultFallback(fallbackIntent as FallbackResolver)
        }
      }
      (controller.listener?.owner as MainActivity?)?.performAction(
        action,
        CommandSource.VOICE_COMMAND,
        ErrorResultHandler(controller, command, 0)
      )
    } else {
      // An exception without a localized message still shows a fixed fallback text instead of an
      // empty title.
      controller.listener?.setMicTitle(exception.localizedMessage ?: "Error: Unknown error")
    }
  }
}
