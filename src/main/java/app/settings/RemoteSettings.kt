/*
 * Builds two rollout sources, a setup proxy as primary and a fallback backed by DataStore, and
 * picks a rollout fraction from them. updateRollout refreshes the primary source first, then the
 * fallback.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import app.component.ComponentContainer
import app.remote.core.RemoteCore
import app.setup.ISetupProxy
import app.setup.SettingsNames
import app.setup.SetupHelper
import app.token.TokenSource
import kotlin.coroutines.CoroutineContext

class RemoteSettings(
    componentContainer: ComponentContainer,
    fetcherContext: CoroutineContext,
    settingsContext: CoroutineContext,
    tokenSource: TokenSource
) {

    val primarySource: SettingsSource
    val fallbackSource: SettingsSource

    companion object DataStoreHolder {
        /**
         * Declared once in the companion, so every instance shares one DataStore delegate for the
         * file. A corrupt file is replaced with empty preferences instead of making reads fail.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = SettingsNames.FILE_NAME,
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
        )
    }

    init {
        // This has to run before applicationContext is read on the next line.
        componentContainer.ensureInitialized()
        val appContext = componentContainer.applicationContext
        // This shadows the parameter: from here on, componentContainer is the container that
        // SetupHelper created, while appContext came from the original one.
        val componentContainer = SetupHelper.create(componentContainer)
        primarySource = ISetupProxy(appContext, 6)
        fallbackSource = FallbackSource(
            settingsContext,
            tokenSource,
            componentContainer,
            RemoteCore(componentContainer, fetcherContext),
            appContext.dataStore
        )
    }

    // Takes the first source whose value lies within [0, 1]; otherwise 1.0.
    fun getRolloutFraction(): Double {
        // For example, a primary value of 1.5 is out of range, so a fallback of 0.25 is returned.
        // If both are null or out of range, the result is 1.0. Both bounds are inclusive.
        val primaryRollout = primarySource.rollout()?.toDouble()
        if (primaryRollout != null) {
            if (primaryRollout >= 0.0 && primaryRollout <= 1.0) return primaryRollout
        }
        val fallbackRollout = fallbackSource.rollout()?.toDouble()
        if (fallbackRollout != null) {
            if (fallbackRollout >= 0.0 && fallbackRollout <= 1.0) return fallbackRollout
        }
        return 1.0
    }

    suspend fun updateRollout() {
        primarySource.refresh()
        fallbackSource.refresh()
    }
}
