// Stand-in for Remote Config's fetched config container (Remote Config is not served).
package config

import org.json.JSONObject

abstract class ConfigContainer {
    abstract val personalizationMetadata: JSONObject
    abstract val configValues: JSONObject
}
