// Stand-in for a settings cache over a DataStore (Firebase sessions internal under this name, not served).
package app.storage;

import androidx.datastore.core.DataStore;

public final class SettingsStore {
    public final DataStore<?> dataStore;

    public SettingsStore(DataStore<?> dataStore) {
        this.dataStore = dataStore;
    }
}
