package app.fallbacktext

/** A voice command that presses the volume key [keyName] [repeatCount] times. */
class VolumeIntent(val keyName: String, val repeatCount: Int) : FallbackIntent() {
    /**
     * repeatCount is 1 when the service sent none.
     */
    override val kind: FallbackType get() = FallbackType.VOLUME
}
