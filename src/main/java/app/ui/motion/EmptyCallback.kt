package app.ui.motion

/**
 * Default no-op callback
 */
object EmptyCallback : () -> Unit {

    /**
     * Used as the before-change hook in observeChange, where nothing needs to run.
     */
    override operator fun invoke() {
        // Default implementation: do nothing
    }
}
