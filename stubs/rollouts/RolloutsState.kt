// Stand-in for the Remote Config rollouts state (Firebase internal under this name, not served).
package rollouts

class RolloutsState(val rolloutAssignments: Set<Assignment>) {
    class Assignment(
        val rolloutId: String,
        val parameterKey: String,
        val parameterValue: String,
        val variantId: String,
        val templateVersion: Long
    )
}
