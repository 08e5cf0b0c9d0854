package video.slideshow

/** A slideshow being made: its settings, how far it got, and whether it was called off. */
class EncodeState {
    var configurations: SlideshowConfigurations? = null

    @Volatile
    var cancelled = false

    @Volatile
    var progress = 0f

    /** Calls off the slideshow being made; the next one starts afresh. */
    fun reset() {
        cancelled = true
        progress = 0f
    }
}
