package app.voice.coroutine

import com.bravovik.remoteforsamsung.R
import app.error2.VoiceCommandController
import tasks.DeferredTask
import voice.VoiceState
import databinding.VoiceInputBinding
import voice.ui.VoiceInputView

fun VoiceCommandController.VoiceResultCoroutine(e: Exception?) {
    // Listening stops before any branch, so an error or missing dialog still ends recognition.
    this.payload?.recognizer?.stopListening()

    // 1. Handle Error Case
    if (e != null) {
        // Fallback text when the exception carries no localized message.
        val msg = e.localizedMessage ?: "Error: Unknown error"
        this.setMicTitle(msg)
        return
    }

    // 2. Retrieve Voice Input Dialog
    val dialog: VoiceInputView = this.findDialog() ?: return

    // 3. Extract Text from Binding
    val binding = dialog.binding as VoiceInputBinding
    val recognizedText = binding.voiceRecognizerTv.text.toString()

    // 4. Nothing was recognized while the prompt text is still shown
    val speakPlease = dialog.context.getString(R.string.PLEASE_SPEAK)

    // The prompt text still showing means nothing was heard, so the prompt is kept and no loading
    // starts.
    if (recognizedText == speakPlease) {
        this.setMicTitle(speakPlease)
        return
    }

    // 5. Success - Proceed to Loading State
    this.state = VoiceState.LOADING

    // State must be LOADING before the recognized text is handed on to the loading phase.
    dialog.setLoadingPhase(DeferredTask(this, recognizedText, dialog, 13))
}
