package app.holders

import app.remoteconfig.RemoteConfig

/**
 * Holds a configuration value; [kind] and [flag] are kept as given.
 */
class ConfigHolder(val kind: Int, val flag: Boolean) {
    var value: Any? = null

    companion object {
        /** The app's remote configuration. */
        @JvmStatic
        fun fetchRemoteConfig(): RemoteConfig = RemoteConfig.instance
    }
}
