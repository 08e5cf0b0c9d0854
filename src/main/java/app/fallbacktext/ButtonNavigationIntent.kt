package app.fallbacktext

/** A voice command that presses the navigation key [keyName] [repeatCount] times. */
class ButtonNavigationIntent(val keyName: String, val repeatCount: Int) : FallbackIntent() {
    /**
     * repeatCount is 1 when the service sent none.
     */
    override val kind: FallbackType get() = FallbackType.BUTTON_NAVIGATION
}
