// Stand-in for Firebase Remote Config (not served on Maven Central): values come from the activated config, else the defaults.
package remoteconfig;

import android.content.Context;

import org.json.JSONObject;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import fetch.ConfigContainer;
import fetch.ConfigStore;
import fetch.FetchHandler;

public final class RemoteConfig {
    private final Context context;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final ConfigStore defaultsStore = new ConfigStore();
    private final ConfigStore activatedStore = new ConfigStore();
    private final FetchHandler fetchHandler;

    RemoteConfig(Context context) {
        this.context = context;
        this.fetchHandler = new FetchHandler(context, executor, activatedStore);
    }

    /** The remote config of the running app (its default instance). */
    public static RemoteConfig getInstance() {
        return ((RemoteConfigComponent) core.AppRegistry.getDefault().get(RemoteConfigComponent.class)).getDefault();
    }

    public Context getContext() {
        return context;
    }

    public Executor getExecutor() {
        return executor;
    }

    public ConfigStore getDefaultsStore() {
        return defaultsStore;
    }

    public ConfigStore getActivatedStore() {
        return activatedStore;
    }

    public FetchHandler getFetchHandler() {
        return fetchHandler;
    }

    /** The value under [key]: the activated one, else the default, else an empty static value. */
    public RemoteConfigValue getValue(String key) {
        String activated = stringOf(activatedStore.peek(), key);
        if (activated != null) return new RemoteConfigValue(activated, RemoteConfigValue.SOURCE_REMOTE);
        String fallback = stringOf(defaultsStore.peek(), key);
        if (fallback != null) return new RemoteConfigValue(fallback, RemoteConfigValue.SOURCE_DEFAULT);
        return new RemoteConfigValue("", RemoteConfigValue.SOURCE_STATIC);
    }

    private static String stringOf(ConfigContainer container, String key) {
        if (container == null) return null;
        JSONObject configs = container.getConfigs();
        return configs.has(key) ? configs.optString(key) : null;
    }
}
