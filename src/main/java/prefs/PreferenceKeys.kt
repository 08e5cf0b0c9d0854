package prefs

/**
 * Preference keys of the "new" badges in settings. Each badge is written under one name and read
 * under another, so the names share a key.
 */
object PreferenceKeys {
    const val latestUpdates = "show_latest_updates_indicator"
    /**
     * Each alias equals its key, so both names reach one stored value; change them together.
     */
    const val SHOW_INDICATOR = latestUpdates
    const val helpCenter = "show_help_center_indicator"
    const val spKey = helpCenter
}
