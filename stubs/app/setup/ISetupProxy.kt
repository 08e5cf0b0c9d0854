// Stand-in for firebase-sessions' local override settings (an obfuscated library internal).
package app.setup

import android.content.Context
import android.content.pm.PackageManager
import app.settings.SettingsSource

/** Settings given in the app's manifest meta-data. */
class ISetupProxy(private val context: Context, private val kind: Int) : SettingsSource {
    override fun rollout(): Double? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val metaData = info.metaData ?: return null
        return if (metaData.containsKey("firebase_sessions_sampling_rate")) metaData.getDouble("firebase_sessions_sampling_rate") else null
    }

    override suspend fun refresh() {
    }
}
