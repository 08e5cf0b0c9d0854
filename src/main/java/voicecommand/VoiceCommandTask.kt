package voicecommand

import app.error2.VoiceCommandController
import kotlinx.coroutines.CoroutineScope
import tasks.DeferredTask

/** Carries out the spoken [command] through the voice command in progress. */
class VoiceCommandTask(private val listener: Any?, private val command: String, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no voice command in progress, or one with no dialog open, the spoken command is
        // dropped without effect.
        val controller = VoiceCommandController.current ?: return
        val dialog = controller.findDialog() ?: return
        DeferredTask(controller, command, dialog, 13).run()
    }
}
