// Stand-in for firebase-sessions' settings cache (an obfuscated library internal).
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

abstract class SettingsRepository {
    abstract val currentRepository: DataStore<Preferences>

    var current: Preferences? = null

    companion object {
        fun updateCurrent(repository: SettingsRepository, preferences: Preferences) {
            repository.current = preferences
        }
    }
}

/**
 * Returns the receiver itself here, whereas DataStore's toPreferences returns a read-only copy.
 */
fun Preferences.toPreferences(): Preferences = this
