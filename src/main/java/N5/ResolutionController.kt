package N5

/**
 * The resolutions a slideshow can be made in. The one chosen goes to [listener] through [handler],
 * on the main thread.
 */
class ResolutionController {
    var listener: ResolutionListener? = null

    var handler: ResolutionHandler? = null
        set(value) {
            field = value
            // A new handler gets the current selection at once, so the listener starts in step.
            value?.deliver(selected)
        }

    val resolutions = listOf(
        Resolution("1280 x 720 (HD)", 1280, 720),
        Resolution("1920 x 1080 (Full HD)", 1920, 1080),
    )

    /**
     * HD is selected until select is called.
     */
    var selected: Resolution = resolutions[0]
        private set

    fun select(resolution: Resolution) {
        selected = resolution
        handler?.deliver(resolution)
    }
}
