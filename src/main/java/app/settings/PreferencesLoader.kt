/*
 * Reads the first value of the current preferences store, converts it and stores it through
 * SettingsRepository.updateCurrent.
 */
package app.settings

import kotlinx.coroutines.flow.first

class PreferencesLoader(private val repository: SettingsRepository) {
    suspend fun load() {
        val preferences = repository.currentRepository.data.first()
        SettingsRepository.updateCurrent(repository, preferences.toPreferences())
    }
}
