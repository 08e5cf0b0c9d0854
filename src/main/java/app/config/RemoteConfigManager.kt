package app.config

import core.AppRegistry
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigComponent

/** The app's remote settings (e.g. the document conversion service's request). */
class RemoteConfigManager private constructor() {
    /**
     * Looked up from the registry on every read rather than kept.
     */
    val remoteConfig: RemoteConfig
        get() = (AppRegistry.getDefault().get(RemoteConfigComponent::class.java) as RemoteConfigComponent).getDefault()

    companion object {
        private val instance = RemoteConfigManager()

        fun getInstance(): RemoteConfigManager = instance
    }
}
