package analytics

/** An analytics event of the app; [key] is its logged name. */
enum class AnalyticsEvent(private val eventKey: String) {
    /**
     * This string is the logged name, so renaming it logs under a different event.
     */
    CAST_TRACK_DOWNLOAD("cast_track_download");

    fun key(): String = eventKey
}
