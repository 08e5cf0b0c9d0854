package app.timer

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.LayoutMiniPlayerBinding

/**
 * The mini player of the slideshow music: the track's picture (press to play or pause), its name,
 * the time played and a seek bar in seconds.
 */
class TimeView(context: Context) : ConstraintLayout(context) {
    /**
     * Must be set before setTotalSeconds or refreshTime, because both read it.
     */
    lateinit var binding: LayoutMiniPlayerBinding

    private var listener: PlayerListener? = null

    /** The player this view controls. */
    val callback: PlayerListener?
        get() = listener

    fun setCallback(callback: PlayerListener?) {
        listener = callback
    }

    /** Set while the user drags the seek bar. */
    var running = false

    val isSeeking: Boolean
        get() = running

    private var totalSeconds = 0

    fun setTotalSeconds(seconds: Int) {
        totalSeconds = seconds
        // The seek bar counts whole seconds, so its max is the track length.
        binding.seekBar.max = seconds
    }

    /** Shows the play or pause button for the player's state. */
    fun refreshState() {
        (listener as? app.player.PlayerController)?.syncControls()
    }

    /** Shows the time played and the length of the track. */
    fun refreshTime() {
        // The time played is taken from the seek bar's position, not from the player.
        binding.positionText.text = formatTime(binding.seekBar.progress)
        binding.timeText.text = formatTime(totalSeconds)
    }

    /**
     * Has no hours field: 3725 seconds gives "62:05".
     */
    companion object {
        /** Seconds as minutes and seconds, e.g. 75 gives "01:15". */
        fun formatTime(seconds: Int): String = String.format("%02d:%02d", seconds / 60, seconds % 60)

        fun formatSeconds(seconds: Int): String = formatTime(seconds)
    }
}
