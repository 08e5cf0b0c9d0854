// Stand-in for Firebase Remote Config (not served on Maven Central): there is no config server, a fetch brings nothing new.
package fetch;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class FetchHandler {
    /** Waits in minutes between retries after throttled fetches. */
    public static final int[] intervals = {2, 4, 8, 16, 32, 64, 128, 256};

    /** Twelve hours, in seconds. */
    public static final long defaultMinimumFetchInterval = 12 * 60 * 60;

    private final Executor executor;
    private final FetchMetadata metadata;
    private final ConfigStore configCache;
    private final ConfigStore fetchedStore = new ConfigStore();
    private final Map<String, String> customHeaders = new HashMap<>();

    public FetchHandler(Context context, Executor executor, ConfigStore configCache) {
        this.executor = executor;
        this.metadata = new FetchMetadata(context);
        this.configCache = configCache;
    }

    public Executor getExecutor() {
        return executor;
    }

    public FetchMetadata getMetadata() {
        return metadata;
    }

    public ConfigStore getConfigCache() {
        return configCache;
    }

    public ConfigStore getFetchedStore() {
        return fetchedStore;
    }

    public Map<String, String> getCustomHeaders() {
        return customHeaders;
    }

    /** A fetch: notes the time and keeps the cached config as the fetched one. */
    public Task<Object> fetch(Object cached, long minimumFetchInterval, Map<String, String> headers) {
        // Ignores minimumFetchInterval and headers, unlike Remote Config, which serves the cache
        // within the interval.
        metadata.getPreferences().edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis()).apply();
        return fetchedStore.put((ConfigContainer) cached);
    }
}
