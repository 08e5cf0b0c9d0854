package tasks

import app.error2.ErrorResultHandler
import app.error2.VoiceCommandController
import voice.ui.VoiceInputView

/**
 * Runs once the voice banner shows that it is working (kind 13): the recognized [text] goes to the
 * intent service, whose answer [ErrorResultHandler] turns into a command.
 */
class DeferredTask(
    private val controller: VoiceCommandController,
    private val text: String,
    private val dialog: VoiceInputView,
    private val kind: Int
) : Runnable {
    override fun run() {
        val prefs = com.bumptech.glide.f.z()
        val token = prefs.getString("google_api_access_token", null) ?: ""
        val sessionId = prefs.getString("unique_device_id", null) ?: ""
        controller.helper.detectIntent(text, token, sessionId, sessionId, ErrorResultHandler(controller, text, 1))
    }
}
