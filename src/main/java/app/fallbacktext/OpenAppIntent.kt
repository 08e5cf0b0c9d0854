package app.fallbacktext

/** A voice command that opens the app [appName] or switches to the input [inputName]. */
class OpenAppIntent(val appName: String?, val inputName: String?) : FallbackIntent() {
    /**
     * Either name may be null; empty parameters arrive as null.
     */
    override val kind: FallbackType get() = FallbackType.OPEN_APP
}
