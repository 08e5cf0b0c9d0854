/*
 * Prepares the voice input dialog for listening, but only when the controller has a payload. It
 * fades in the cancel and mic buttons, shows the speak prompt, and restarts the sine wave frame
 * loop from the current time. It then runs a PendingAction once the sine view's fade-in ends.
 */
package app.voice.coroutine

import app.dispatch.PendingAction
import android.os.SystemClock
import androidx.core.view.ViewCompat
import app.removeads.purchase.AnimationEndCallback
import com.bravovik.remoteforsamsung.R
import app.error2.VoiceCommandController
import phase.ViewPhaseAction as DialogTextAction
import animations.ViewAnimations
import databinding.VoiceInputBinding
import voice.ui.VoiceInputView

fun VoiceCommandController.VoiceRecognizerSetupCoroutine(dlg: VoiceInputView) {
    if (this.payload == null) return
    val micRec: String = dlg.context.getString(R.string.PLEASE_SPEAK)

    // Runs once the sine wave has finished animating in
    val start = PendingAction(8, this, dlg)

    // Set up the UI state
    with(dlg.binding as VoiceInputBinding) {
        ViewAnimations.fadeIn(cancelBtn, 0L, DialogTextAction(dlg, R.string.CANCEL, 2), 0, 5)
        VoiceInputView.setColoredText(voiceRecognizerTv, micRec, "")
        ViewAnimations.fadeIn(micBtn, 0L, null, 0, 7)
        // Restart the sine wave drawing loop
        sineView.startTime = SystemClock.uptimeMillis()
        val frameCallback = sineView.frameCallback
        // Removing the callback first leaves only one pending frame callback, so a repeated setup
        // does not run two loops.
        sineView.removeCallbacks(frameCallback)
        ViewCompat.postOnAnimation(sineView, frameCallback)
        ViewAnimations.fadeIn(13, 0L, sineView, AnimationEndCallback({ start() }, 0))
    }
}
