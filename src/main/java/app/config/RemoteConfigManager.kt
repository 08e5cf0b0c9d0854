package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's remote settings (e.g. the document conversion service's request). */
class RemoteConfigManager private constructor() {
    val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    companion object {
        private val instance = RemoteConfigManager()

        fun getInstance(): RemoteConfigManager = instance
    }
}
