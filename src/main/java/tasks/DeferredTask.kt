package tasks

import app.cast.CastLambda
import app.dialogflow.DialogflowClient
import app.error2.ErrorResultHandler
import app.error2.VoiceCommandController
import kotlin.jvm.internal.Ref
import voice.ui.VoiceInputView

/**
 * Runs once the voice banner shows that it is working (kind 13): with a new access token, the
 * recognized [text] goes to the intent service, whose answer [ErrorResultHandler] turns into a
 * command.
 */
class DeferredTask(
    private val controller: VoiceCommandController,
    private val text: String,
    private val dialog: VoiceInputView,
    private val kind: Int
) : Runnable {
    override fun run() {
        val session = Ref.ObjectRef<String>()
        session.element = com.bumptech.glide.f.z().getString("unique_device_id", null) ?: ""
        val client = controller.helper
        client.requestAccessToken(CastLambda(client, text, DialogflowClient.PROJECT_ID, session, ErrorResultHandler(controller, text, 1)))
    }
}
