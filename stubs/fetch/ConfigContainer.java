// Stand-in for Firebase Remote Config (not served on Maven Central): one set of config values.
package fetch;

import org.json.JSONObject;

/**
 * Holds only config values; Remote Config's container also keeps fetch time and experiments.
 */
public final class ConfigContainer {
    private final JSONObject configs;

    private ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private JSONObject configs = new JSONObject();

        public JSONObject getConfigs() {
            return configs;
        }

        public void setConfigs(JSONObject configs) {
            this.configs = configs;
        }

        public ConfigContainer build() {
            return new ConfigContainer(configs);
        }
    }
}
