package phase

import databinding.VoiceInputBinding
import voice.ui.VoiceInputView

/** Ends a phase change of the voice banner: kind 2 puts [textRes] on its cancel button. */
class ViewPhaseAction(private val view: VoiceInputView, private val textRes: Int, private val kind: Int) : Runnable {
    /**
     * The cast expects a VoiceInputBinding; any other binding throws here.
     */
    override fun run() {
        (view.binding as VoiceInputBinding).cancelBtn.setText(textRes)
    }
}
