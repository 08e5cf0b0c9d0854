package audiowave

import android.content.Context
import android.media.AudioManager

/** Plays the IR waveforms on the music stream; [volumePercent] is the least volume it sets. */
class WavePlayer(context: Context) : AudioManager.OnAudioFocusChangeListener {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    var volumePercent = 100

    /**
     * Focus changes are ignored; playback is neither paused nor lowered.
     */
    override fun onAudioFocusChange(focusChange: Int) {}

    @Suppress("DEPRECATION")
    fun abandonFocus() {
        audioManager.abandonAudioFocus(this)
    }
}
