package N5

/** Is told the resolution the slideshow will be made in. */
interface ResolutionListener {
    /**
     * Called on the main thread through ResolutionHandler, once for each chosen resolution.
     */
    fun applyResolution(resolution: Resolution)
}
