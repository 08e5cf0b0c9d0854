// Stand-in for a Crashlytics rollouts write task (Crashlytics internal under this name, not served).
package app.connectivity

class RolloutsUpdateTask(val kind: Int, val owner: Any, val assignments: List<RolloutAssignmentRecord>) : Runnable {
    override fun run() {}
}
