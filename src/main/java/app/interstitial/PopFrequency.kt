package app.interstitial

/**
 * What the cap on shown interstitials counts: the shows of the whole app session, or those of
 * one manager.
 */
enum class PopFrequency {
    /**
     * Counts shows over the whole app session, across all managers.
     */
    SESSION_LIFE,
    MANAGER_LIFE
}
