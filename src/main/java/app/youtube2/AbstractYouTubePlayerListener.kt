package app.youtube2

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/** Player listener with empty defaults; subclasses override only what they need. */
abstract class AbstractYouTubePlayerListener {
    /**
     * All defaults are no-ops, so overrides need not call super.
     */
    open fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
    }

    open fun onValueChange(youTubePlayer: YouTubePlayer, f: Float) {
    }

    open fun onError(youTubePlayer: YouTubePlayer, error: Int) {
    }

    open fun onStateChange(youTubePlayer: YouTubePlayer, state: Int) {
    }

    open fun onReady(youTubePlayer: YouTubePlayer) {
    }
}
