// Stand-in for Crashlytics' settings JSON transform (Crashlytics is not served).
package crash

import org.json.JSONObject
import util.TalvoLinController

interface SettingsTransform {
    fun buildFromJson(e: TalvoLinController, json: JSONObject): CrashSettings
}
