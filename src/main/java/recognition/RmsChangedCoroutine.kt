package recognition

import app.error2.VoiceCommandController
import databinding.VoiceInputBinding

/** The voice got louder or softer: the waves on the banner follow it. */
class RmsChangedCoroutine(private val controller: VoiceCommandController, private val rmsdB: Float) {
    fun run() {
        // With no banner showing, the level is dropped. For example, 4 dB gives (4 + 2) / 12 =
        // 0.5.
        val dialog = controller.findDialog() ?: return
        // The recognizer reports roughly -2 dB (silence) to 10 dB (loud speech).
        val scale = ((rmsdB + 2f) / 12f).coerceIn(0.1f, 1f)
        (dialog.binding as VoiceInputBinding).waveView.setBaseWaveAmplitudeScale(scale)
    }
}
