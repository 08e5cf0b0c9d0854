package app.fallbacktext

/** A voice command that searches [query] in the app [appName]. */
class AppSearchIntent(val query: String, val appName: String?) : FallbackIntent() {
    /**
     * appName is null when the service named no app.
     */
    override val kind: FallbackType get() = FallbackType.APP_SEARCH
}
