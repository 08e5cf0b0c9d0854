package app.error2

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import fragments.FragmentHolder
import databinding.VoiceInputBinding
import voice.ui.VoiceInputView

/**
 * Hands events to its [controller]: a button of the image remote (the controller is the function
 * that sends a key), or a partial voice result (the controller is the voice command controller,
 * whose dialog shows the words heard so far).
 */
class RemoteBtnClickDelegate(@JvmField val controller: Any?) : FragmentHolder {

    /** The dialog the delegate takes the events of, while one is shown. */
    var dialog: Any? = null

    /** The scope of the screen the delegate belongs to (its controller), for the dialogs it shows. */
    override fun getScope(): LifecycleCoroutineScope? = (controller as? LifecycleOwner)?.lifecycleScope

    /** The remote button [key] was tapped. */
    fun onClick(key: String) {
        // The cast checks only that the controller is a one-argument function. Any other
        // controller makes the tap do nothing.
        @Suppress("UNCHECKED_CAST")
        (controller as? (String) -> Unit)?.invoke(key)
    }

    /** The recognizer heard [text] so far; [newWords] were added since the last result: the dialog shows both. */
    fun onPartial(text: String, newWords: String) {
        // Does nothing unless the controller is a VoiceCommandController that has a dialog shown.
        val dialog = (controller as? VoiceCommandController)?.findDialog() ?: return
        // The dialog's binding must be a VoiceInputBinding, or the cast throws.
        VoiceInputView.setColoredText((dialog.binding as VoiceInputBinding).voiceRecognizerTv, text, newWords)
    }
}
