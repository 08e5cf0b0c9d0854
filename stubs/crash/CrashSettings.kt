// Stand-in for Crashlytics' Settings (Crashlytics is not served).
package crash

import model.FeatureFlags
import session.SessionSettings

data class CrashSettings(
    val expiresAtMillis: Long,
    val sessionData: SessionSettings,
    val featureFlagData: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)
