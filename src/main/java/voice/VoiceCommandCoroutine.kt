package voice

import app.error2.VoiceCommandController
import app.remote.core.RemoteCore
import app.voice.coroutine.VoiceResultCoroutine

/**
 * Speech has ended, with [exception] when recognition failed: the voice command of [listener]
 * goes on to its result.
 */
class VoiceCommandCoroutine(private val listener: RemoteCore, private val exception: Exception?) {
    fun run() {
        val controller = VoiceCommandController.current ?: return
        if (controller.listener !== listener) return
        controller.VoiceResultCoroutine(exception)
    }
}
