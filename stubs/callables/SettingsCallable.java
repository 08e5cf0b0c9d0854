// Stand-in for Firebase Remote Config (not served on Maven Central): applies config settings on the config's executor.
package callables;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;
import settings.ConfigSettings;

public final class SettingsCallable implements Callable<Void> {
    private final int kind;
    private final RemoteConfig remoteConfig;
    private final ConfigSettings settings;

    public SettingsCallable(int kind, RemoteConfig remoteConfig, ConfigSettings settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    /** Stores the minimum fetch interval where fetches read it. */
    @Override
    public Void call() {
        // Stores no fetch timeout; Firebase stores both the timeout and the interval.
        remoteConfig.getFetchHandler().getMetadata().getPreferences().edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.getMinimumFetchInterval())
                .apply();
        return null;
    }
}
