package links

/**
 * Opens links shown on a screen.
 */
interface LinkHandler {
    /**
     * Takes the URL as text; how it opens is up to the implementer.
     */
    fun openUrl(url: String)
}
