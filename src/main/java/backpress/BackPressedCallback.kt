package backpress

import androidx.activity.OnBackPressedCallback
import com.bravovik.remoteforsamsung.instructionsnew.InstructionsActivityNew

/**
 * Back handling of a screen. Kind 3: the instructions, where back first leaves a full-screen
 * video and otherwise closes the screen.
 */
class BackPressedCallback(private val owner: Any, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            3 -> {
                val activity = owner as InstructionsActivityNew
                val player = activity.youTubePlayer
                // While paused with a player, back leaves full screen; otherwise, or with no
                // player, the screen closes.
                if (activity.isPaused && player != null) player.toggleFullscreen() else activity.finish()
            }
        }
    }
}
