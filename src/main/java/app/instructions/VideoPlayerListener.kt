package app.instructions

import com.bravovik.remoteforsamsung.instructionsnew.InstructionsActivityNew
import youtube.YouTubePlayerListenerBase
import youtubeapi.YouTubePlayer
import youtubeweb.WebYouTubePlayer

class VideoPlayerListener(
    val activity: InstructionsActivityNew,
    val videoId: String
) : YouTubePlayerListenerBase() {

    override fun onReady(player: YouTubePlayer) {
        // The player is stored before loading so the activity can control it later.
        activity.youTubePlayer = player
        val webPlayer = player as WebYouTubePlayer
        // Loads the video at offset 0, so playback starts from the beginning.
        webPlayer.invokeFunction(webPlayer.webView, "loadVideo", videoId, 0f)
    }
}
