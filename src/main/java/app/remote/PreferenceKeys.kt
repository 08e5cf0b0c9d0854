package app.remote

import app.cast.CastMode

/** Update notes per remote feature; none are shipped with the app. */
object PreferenceKeys {
    /**
     * Empty, so getUpdates always returns an empty list.
     */
    private val updates: Map<CastMode, List<String>> = emptyMap()

    @JvmStatic
    fun getUpdates(feature: CastMode): List<String> = updates[feature] ?: emptyList()
}
