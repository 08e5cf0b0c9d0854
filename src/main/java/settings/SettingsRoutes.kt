package settings

/**
 * The screen that opened SettingsActivity, passed as the "sender_tag" extra. It decides where a
 * session-state switch leads.
 */
enum class SettingsRoutes(val senderTag: Int) {
    /**
     * The sender_tag extra carries these numbers, so changing one breaks the match.
     */
    REMOTE_SELECT(0),
    SEARCH(1),
    MAIN_SCREEN(2);

    companion object {
        val shared: List<SettingsRoutes> get() = entries
    }
}
