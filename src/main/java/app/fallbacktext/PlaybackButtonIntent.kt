package app.fallbacktext

/** A voice command that presses the media key [keyName]. */
class PlaybackButtonIntent(val keyName: String) : FallbackIntent() {
    /**
     * keyName is required and is kept exactly as the service sent it.
     */
    override val kind: FallbackType get() = FallbackType.PLAYBACK_BUTTON
}
