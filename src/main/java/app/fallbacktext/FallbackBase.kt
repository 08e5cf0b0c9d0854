package app.fallbacktext

/** An intent whose kind is decided by [getFallback]. */
abstract class FallbackBase : FallbackIntent() {
    abstract fun getFallback(): FallbackType

    /**
     * Read on every access, so it follows whatever getFallback answers at that moment.
     */
    override val kind: FallbackType get() = getFallback()
}
