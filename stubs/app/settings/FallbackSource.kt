// Stand-in for firebase-sessions' remote settings (fetched from a Firebase endpoint that is not served).
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.remote.core.RemoteCore
import app.token.TokenSource
import settings.AppData
import kotlin.coroutines.CoroutineContext

class FallbackSource(
    private val context: CoroutineContext,
    private val tokenSource: TokenSource,
    private val appData: AppData,
    private val fetcher: RemoteCore,
    private val dataStore: DataStore<Preferences>
) : SettingsSource {
    override fun rollout(): Double? = null

    /**
     * Fetches nothing, unlike firebase-sessions' remote settings, which fetch from their endpoint.
     */
    override suspend fun refresh() {
    }
}
