/*
 * Receives Android speech-recognizer callbacks and passes them on to a RemoteBtnClickDelegate and
 * to coroutines. Those coroutines are launched on the main thread, in the lifecycle scope of the
 * owner of the controller's listener. Partial results are compared with the text kept in the
 * shared sectionIndex, so each update carries only the newly spoken words. Final results and
 * errors both end in a VoiceCommandCoroutine, started with a null or a non-null exception. Every
 * callback does nothing when callback is null. Coroutines start only while the listener and its
 * owner are non-null.
 */
package speech

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import voice.VoiceState as ConnectionListener
import app.error2.RemoteBtnClickDelegate
import recognition.RmsChangedCoroutine
import app.error2.VoiceCommandController
import app.data.RecognitionData as SectionIndex
import voice.VoiceCommandCoroutine

class SpeechListener(
    val callback: RemoteBtnClickDelegate?,
    val sectionIndex: SectionIndex
): RecognitionListener {


    /**
     * Errors reach VoiceCommandCoroutine wrapped in an Exception, whereas onResults starts the
     * same coroutine with null.
     */
    override fun onError(errorCode: Int) {
        if (callback != null) {
            val error = "Voice recognition failed!!! ERROR: $errorCode"
            println(error)
            (callback.controller as VoiceCommandController).listener?.let {
                    listener ->
                val exception  = Exception("ERROR: Error number $errorCode")
                listener.owner?.lifecycleScope?.launch(Dispatchers.Main) { VoiceCommandCoroutine(listener, exception).run() }
            }
        }
    }

    override fun onEvent(eventType: Int, params: Bundle) {

    }

    override fun onPartialResults(partialResults: Bundle) {
        val data = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        if (!data.isNullOrEmpty()) {

            val data0 = data[0]
            // Identical repeated partial results are skipped. Example: lastText "turn" and new
            // text "turn on" give removedCommands "on" and partialSpeech "turn ".
            if (data0 != sectionIndex.lastText) {
                // The part spoken since the last partial result
                val removedCommands = data0.replace(sectionIndex.lastText, "").trim()
                val partialSpeech = data0.substringBefore(removedCommands)
                if (callback != null) {
                    callback.onPartial(partialSpeech, removedCommands)
                }
                // This is stored after the callback, so the next partial result is compared with
                // this one.
                sectionIndex.lastText = data0
            }


        }
    }

    override fun onResults(results: Bundle) {
        val data = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)

        if (callback != null) {
            var data0: String? = null

            if (!data.isNullOrEmpty()) {
                 data0 = data[0]

            }
            // Final text is delivered only while the listener is LISTENING; otherwise the result
            // is dropped and no coroutine starts. The text goes through onPartial with an empty
            // second argument.
            if ((callback.controller as VoiceCommandController).listener?.state == ConnectionListener.LISTENING) {
                if (data0 != null) {
                    callback.onPartial(data0, "")
                }

                 (callback.controller as VoiceCommandController).listener?.let {
                     listener ->
                     listener.owner?.lifecycleScope?.launch(Dispatchers.Main) { VoiceCommandCoroutine(listener, null).run() }
                 }
            }
        }
    }

    /**
     * Each level change starts its own RmsChangedCoroutine on the main thread, rather than
     * touching the controller from the recognizer callback.
     */
    override fun onRmsChanged(rmsdB: Float) {
        if (callback != null) {
            val controller = callback.controller as VoiceCommandController
            controller.listener?.let {
                    listener ->
                listener.owner?.lifecycleScope?.launch(Dispatchers.Main) { RmsChangedCoroutine(controller, rmsdB).run() }
            }
        }

    }

    override fun onBufferReceived(buffer: ByteArray) {

    }

    override fun onEndOfSpeech() {

    }

    override fun onBeginningOfSpeech() {

    }

    override fun onReadyForSpeech(params: Bundle) {

    }
}

/** The voice core's owner is the screen it runs in, so its lifecycle scope runs the callbacks. */
private val Any.lifecycleScope: LifecycleCoroutineScope
    get() = (this as LifecycleOwner).lifecycle.coroutineScope
