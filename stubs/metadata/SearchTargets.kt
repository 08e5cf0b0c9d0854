// Stand-in for Crashlytics user metadata (Crashlytics internal under this name, not served): keeps rollout assignments.
package metadata

import app.connectivity.RolloutAssignmentRecord

class SearchTargets(val executor: Poster) {
    fun interface Poster {
        fun post(task: Runnable)
    }

    class Store {
        private var assignments: List<RolloutAssignmentRecord> = emptyList()

        /** Replaces the assignments; true when they changed. */
        fun updateAssignments(updated: List<RolloutAssignmentRecord>): Boolean {
            if (updated == assignments) return false
            assignments = updated
            return true
        }

        fun getAssignments(): List<RolloutAssignmentRecord> = assignments
    }

    val store = Store()
}
