package app.fallbacktext

/** What the intent service understood from a voice command; [kind] tells which subclass it is. */
abstract class FallbackIntent {
    /**
     * Callers switch on kind to know which subclass to cast to.
     */
    abstract val kind: FallbackType

    enum class FallbackType {
        OPEN_APP,
        APP_SEARCH,
        PLAYBACK_BUTTON,
        POWER,
        TEXT,
        VOLUME,
        BUTTON_NAVIGATION,
        DEFAULT_FALLBACK
    }
}
