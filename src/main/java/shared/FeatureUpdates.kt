package shared

import app.cast.CastMode
import com.bumptech.glide.f
import updates.UpdateHistory

/**
 * Features with "what's new" notes the user has not opened yet: more notes than the count stored
 * under "<name>_last_updates_count".
 */
object FeatureUpdates {
    /**
     * Built once on first use, in CastMode order. For example, 3 notes against a stored count of 2
     * make a feature pending.
     */
    private val pending: MutableSet<CastMode> by lazy {
        CastMode.values().filterTo(LinkedHashSet()) {
            UpdateHistory.entriesFor(it).size > f.z().getInt(it.name + "_last_updates_count", 0)
        }
    }

    @JvmStatic
    fun pendingFeatures(): MutableSet<CastMode> = pending

    /** The "what's new" notes of [feature]. */
    @JvmStatic
    fun updatesFor(feature: CastMode): List<String> = UpdateHistory.entriesFor(feature)
}
