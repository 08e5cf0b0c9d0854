/*
 * Once the YouTube player is ready, stores it on the activity and loads the given video from zero
 * seconds.
 */
package app.instructions

import com.bravovik.remoteforsamsung.instructionsnew.InstructionsActivityNew
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener as YouTubePlayerListenerBase
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

class VideoPlayerListener(
    val activity: InstructionsActivityNew,
    val videoId: String
) : YouTubePlayerListenerBase() {

    override fun onReady(player: YouTubePlayer) {
        // The player is stored before loading, so the activity can reach it while the video loads.
        activity.youTubePlayer = player
        val webPlayer = player
        webPlayer.loadVideo(videoId, 0f)
    }
}
