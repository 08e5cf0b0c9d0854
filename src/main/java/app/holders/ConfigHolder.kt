package app.holders

import app.multiplex.MultiHandler
import app.remoteconfig.RemoteConfig

/**
 * Holds a configuration value; [kind] and [flag] are kept as given.
 */
class ConfigHolder(val kind: Int, val flag: Boolean) {
    var value: Any? = null

    /**
     * Static for Java callers; each call asks MultiHandler anew and nothing is stored.
     */
    companion object {
        /** The app's remote configuration, as the start screen loads it. */
        @JvmStatic
        fun fetchRemoteConfig(): RemoteConfig = MultiHandler.fetchRemoteConfig()
    }
}
