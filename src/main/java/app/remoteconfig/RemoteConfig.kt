package app.remoteconfig

/**
 * The app's remote configuration values. [values] is filled by whoever fetches the configuration;
 * a key that was never fetched reads as an empty string.
 */
class RemoteConfig {
    val values: MutableMap<String, String> = HashMap()

    fun getValue(key: String): Value = Value(values[key])

    class Value(private val raw: String?) {
        fun asString(): String = raw ?: ""
    }

    companion object {
        @JvmStatic
        val instance: RemoteConfig by lazy { RemoteConfig() }
    }
}
