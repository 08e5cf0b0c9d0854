package updates

import app.cast.CastMode

/**
 * The "what's new" notes of each feature. This build ships none.
 */
object UpdateHistory {
    @JvmStatic
    fun entriesFor(feature: CastMode): List<String> = emptyList()
}
