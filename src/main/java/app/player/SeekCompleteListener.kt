/*
 * After a seek, sets the mini player's time text and seek bar to the player's position in whole
 * seconds. This is skipped when the owner flagged the seek as suppressed, when no mini player is
 * shown, or when the mini player reports running.
 */
package app.player

import android.media.MediaPlayer
import app.timer.TimeView
import app.media.PlayerHolder

class SeekCompleteListener(val owner: PlayerController, val player: PlayerHolder) : MediaPlayer.OnSeekCompleteListener {
    override fun onSeekComplete(mp: MediaPlayer) {
        if (owner.seekSuppressed == true) {
            owner.seekSuppressed = false
            return
        }
        val position = player.currentPosition / 1000
        val instance = owner.findPlayerView()
        if (instance != null && !instance.running) {
            instance.binding.positionText.setText(TimeView.formatTime(position))
            instance.binding.seekBar.setProgress(position)
        }
    }
}
