/*
 * Maps each rollout assignment to a RolloutAssignmentRecord, then, while holding the lock on
 * state.store, asks the store to replace its assignments. Only when that call reports a change
 * does it read a snapshot back and post a RolloutsUpdateTask to state.executor. Reading the
 * snapshot inside the same synchronized block keeps it matched to the update just made.
 */
package crashlytics.rollouts

import android.util.Log
import app.connectivity.RolloutAssignmentRecord
import app.connectivity.RolloutsUpdateTask
import metadata.SearchTargets
import rollouts.RolloutsState

class RolloutsStateUpdater(val state: SearchTargets) {

    fun updateRolloutState(rolloutsState: RolloutsState) {
        // 1. Map the assignments to records, cutting parameter values to 256 characters
        val currentRolloutAssignments = rolloutsState.rolloutAssignments
            .map { assignments ->
                val rolloutId = assignments.rolloutId
                val parameterKey = assignments.parameterKey
                val parameterValue = assignments.parameterValue
                val variantId = assignments.variantId
                val templateVersion = assignments.templateVersion

                // A 300-character value keeps only characters 0 to 255, while a value of 256
                // characters or fewer passes through unchanged.
                RolloutAssignmentRecord(
                    rolloutId = rolloutId,
                    parameterKey = parameterKey,
                    parameterValue = if (parameterValue.length > 256) parameterValue.substring(0, 256) else parameterValue,
                    variantId = variantId,
                    templateVersion = templateVersion
                )
            }

        // 2. Check and update local storage
        synchronized(state.store) {
            // 3. Post a task only if anything changed. Otherwise do nothing
            if (state.store.updateAssignments(currentRolloutAssignments)) {
                val rolloutAssignmentsSnapshot = state.store.getAssignments()
                val task = RolloutsUpdateTask(0, state, rolloutAssignmentsSnapshot)
                state.executor.post(task)
            }
        }
        // This debug line is written whether or not a task was posted.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
