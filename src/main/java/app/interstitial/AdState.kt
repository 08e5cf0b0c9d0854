package app.interstitial

/**
 * Where the interstitial of a screen stands.
 */
enum class AdState {
    /**
     * Declaration order fixes ordinal() and entries; add new states at the end.
     */
    IDLE,
    LOADING,
    POPPING,
    OPENED,
    PENDING,
    CANCELED,
    MAX_POP_REACHED,
    MAX_FAILED_REACHED
}
