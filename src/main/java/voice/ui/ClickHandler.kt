/*
 * Handles a click on a VoiceInputView by dispatching to its RemoteCore callback, with the action
 * chosen by the btnType fixed at construction. Type 0 reports a mic click and type 2 starts
 * listening. Type 1 and every other value share one path that depends on the core's VoiceState.
 * Nothing happens when the callback is null.
 */
package voice.ui

import androidx.lifecycle.lifecycleScope
import app.ads2.MainActivity
import app.coroutine2.CoroutineLaunchers
import app.coroutine2.DispatcherHolder
import voice.VoiceState
import app.remote.core.RemoteCore
import app.voice.coroutine.LifecycleHost
import voice.VoiceCommandCoroutine
import functions.UnaryAction
import kotlin.jvm.internal.Lambda

class ClickHandler(val owner : VoiceInputView, val btnType: Int) : Lambda<Any>(1), UnaryAction {
  override fun invoke(p1: Any?): Any {
    when (btnType) {
      0 -> {
        (owner.callback as RemoteCore?)?.onMicClick(owner)
      }
      // Identical to the else branch below.
      1 -> {
        (owner.callback as RemoteCore?)?.let { core ->
          // state ordinal 1 starts the result coroutine, ordinal 2 handles the click directly
          val ordinal = (core.state as VoiceState).ordinal
          // Ordinals other than 1 and 2 leave the click without effect.
          if (ordinal != 1) {
            if (ordinal == 2) {
              core.onMicClick(owner)
            }
          } else {
            (core.owner as LifecycleHost?)?.let { host ->
              CoroutineLaunchers.launch(
                (host as MainActivity).lifecycleScope,
                DispatcherHolder.dispatcher,
                { VoiceCommandCoroutine(core, null).run() },
                2
              )
            }
          }
        }
      }
      2 -> {
        (owner.callback as RemoteCore?)?.startListening(owner)
      }
      else -> {
        (owner.callback as RemoteCore?)?.let { core ->
          // state ordinal 1 starts the result coroutine, ordinal 2 handles the click directly
          val ordinal = (core.state as VoiceState).ordinal
          // The coroutine runs in MainActivity's lifecycleScope, so it is cancelled when that
          // activity is destroyed.
          if (ordinal != 1) {
            if (ordinal == 2) {
              core.onMicClick(owner)
            }
          } else {
            (core.owner as LifecycleHost?)?.let { host ->
              CoroutineLaunchers.launch(
                (host as MainActivity).lifecycleScope,
                DispatcherHolder.dispatcher,
                { VoiceCommandCoroutine(core, null).run() },
                2
              )
            }
          }
        }
      }
    }
    // invoke must return Any, so Unit is returned after whichever branch ran.
    return Unit
  }
}
