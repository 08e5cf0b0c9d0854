// Stand-in for a settings cache over a DataStore (Firebase sessions internal under this name, not served).
package app.storage;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.Continuation;

public final class SettingsStore {
    public final DataStore<?> dataStore;

    public SettingsStore(DataStore<?> dataStore) {
        this.dataStore = dataStore;
    }

    /** Hands edited preferences to the cache (library branch of PreferenceUpdater; never runs in the app). */
    public static void writePreferences(SettingsStore store, Preferences preferences) {
    }

    /** Re-entry point of UpdateContinuation (library branch; never runs in the app). */
    public Object update(Object first, Object second, Continuation<?> continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
