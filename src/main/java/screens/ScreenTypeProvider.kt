package screens

/**
 * A screen that tells which of the main screens it is.
 */
interface ScreenTypeProvider {
    /**
     * Which main screen this is, as a LastOpenedScreen value.
     */
    val screenType: LastOpenedScreen
}
