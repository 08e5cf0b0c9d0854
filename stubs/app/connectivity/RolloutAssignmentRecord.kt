// Stand-in for a Crashlytics rollout assignment (Crashlytics internal under this name, not served).
package app.connectivity

data class RolloutAssignmentRecord(
    val rolloutId: String,
    val parameterKey: String,
    val parameterValue: String,
    val variantId: String,
    val templateVersion: Long
)
