package app.playerview

/** The preparation of a video for the TV, as the cast manager sees it: it can be asked to stop. */
class VideoPlayerView {
    class PlaybackState {
        /**
         * Volatile, so a stop set on one thread is seen by the preparing thread.
         */
        @Volatile
        var stopRequested = false
    }

    var playbackState: PlaybackState? = PlaybackState()
}
