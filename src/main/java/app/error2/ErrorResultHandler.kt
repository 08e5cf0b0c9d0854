/*
 * Delivers an asynchronous outcome to the controller's listener on the main thread, through the
 * lifecycle scope of the listener's MainActivity owner. For a failure it shows the exception's
 * text, or the stored message when the exception is null. For a result it casts to
 * Result<FallbackIntent> and hands it to RecognitionResultCoroutine.
 */
package app.error2

import app.ads2.MainActivity
import app.fallbacktext.FallbackIntent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ErrorResultHandler(
    val state: VoiceCommandController,
    val message: String,
    val callbackType: Int) : (Any?) -> Unit {
    override operator fun invoke(result: Any?) {
        // 0 handles a failure, any other type handles a result
        when (callbackType) {
            0 -> {
                val exception = result as Exception?
                (state.listener?.owner as MainActivity?)?.lifecycleScope?.launch(Dispatchers.Main) {
                    state.listener?.run {
                        if (exception != null) {
                            // Falls back to fixed text when the exception has no localized
                            // message.
                            showMessage(exception.localizedMessage ?: "Error: Unknown error")
                        } else {
                            showMessage(message)
                        }
                    }
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST") val recognitionResult = result as Result<FallbackIntent>
                (state.listener?.owner as MainActivity?)?.lifecycleScope?.launch(Dispatchers.Main) {
                    RecognitionResultCoroutine(
                        recognitionResult,
                        state,
                        message
                    )()
                }
            }
        }
    }
}
