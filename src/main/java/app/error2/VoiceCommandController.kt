package app.error2

import android.content.Intent
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ads2.MainActivity
import app.data.RecognitionData
import app.dialogflow.DialogflowClient
import app.remote.core.RemoteCore
import speech.SpeechListener as RecognitionListenerImpl
import app.voice.coroutine.RecognitionPermissionBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payloads.PayloadHolder
import voice.VoiceState
import voice.ui.VoiceInputView

/**
 * A null listener turns off both the permission prompt and the error title, while recognition
 * itself still runs.
 */
class VoiceCommandController(val listener: RemoteCore?) : PayloadHolder {
  val recognizer = RecognitionData().apply { recognizedText = "" }

  /** The voice core this controller works for; it knows its controller in turn. */
  val core: RemoteCore? get() = listener

  init {
    listener?.listener = this
  }
  val helper = DialogflowClient()

  fun startVoiceRecognition(dialog: VoiceInputView) {
    val context = dialog.context
    // Receives the recognition callbacks
    val delegate = RemoteBtnClickDelegate(this)
    // Recording needs the RECORD_AUDIO runtime permission; without it no recognizer is created and
    // the permission flow is launched on the main dispatcher instead.
    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
      // Releases any previous recognizer before creating a new one, so repeated starts do not
      // leave an earlier SpeechRecognizer listening.
      recognizer.release()
      recognizer.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
      // Free-form model with partial results, fixed to English; the calling package identifies
      // this app to the recognition service.
      val intent =
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
          putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
          )
          putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.packageName)
          putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
          putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")
        }
      (recognizer.speechRecognizer as SpeechRecognizer?)?.setRecognitionListener(
        RecognitionListenerImpl(
          delegate,
          recognizer
        )
      )
      (recognizer.speechRecognizer as SpeechRecognizer?)?.startListening(intent)
    } else {
      // Handle the case when the permission is not granted
      listener?.run {
        (owner as MainActivity?)?.lifecycleScope?.launch(Dispatchers.Main, block = RecognitionPermissionBlock(this))
      }
      // Runs even when listener is null, so the log line is the only trace in that case.
      println("Handle no permission!")
    }
  }

  /** This controller runs the recognition itself. */
  override val payload: VoiceCommandController? get() = this

  /** The voice command's state, kept by the listener's voice core. */
  var state: VoiceState
    get() = listener?.state ?: VoiceState.IDLE
    set(value) {
      listener?.state = value
    }

  /** The voice banner on screen, found through the listener. */
  fun findDialog(): VoiceInputView? = listener?.findDialog() as VoiceInputView?

  /** Shows [title] on the banner and waits for the next tap of the mic button. */
  fun setMicTitle(title: String) {
    val dialog = findDialog() ?: return
    state = VoiceState.IDLE
    dialog.setMicBtnPhase(title)
  }

  /** The banner is ready: recognition starts. */
  fun enqueueAction(dialog: VoiceInputView) {
    current = this
    state = VoiceState.LISTENING
    startVoiceRecognition(dialog)
  }

  companion object {
    /** The controller of the voice command in progress. */
    var current: VoiceCommandController? = null
  }
}
