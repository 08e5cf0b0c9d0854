/*
 * Acts as a one-argument callback whose behaviour is set by actionId. Action 0 reads a numeric
 * index from a clicked view's string tag and starts the instructions job for the matching command.
 * Action 1 navigates back according to the PreviousActivity value stored in the view's tag. Any
 * other id treats the argument as an optional Exception and records the outcome in the activity's
 * isAnimating flag. VideoLoadCoroutine passes id 2 as the completion callback of runSuspendAction.
 */
package app.instructions

import android.app.TaskStackBuilder
import android.content.Intent
import android.view.View
import com.bravovik.remoteforsamsung.instructionsnew.InstructionsActivityNew
import com.bravovik.remoteforsamsung.remoteselect.RemoteSelectActivity
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import kotlin.jvm.internal.Lambda
import remote.RemoteCommand as ViewTypes
import instructions.PreviousActivity

class InstructionsClickAction(
    val activity: InstructionsActivityNew,
    val actionId: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (actionId) {

            0 -> {
                val view = item as View
                // A non-String tag throws ClassCastException, and a tag that is not a decimal
                // number throws NumberFormatException. For example, a tag of "3" selects command
                // index 3.
                val index = Integer.parseInt(view.tag as String)
                val instructionType = ViewTypes.fromIndex(index)
                activity.launchInstructionsJob(instructionType)
            }

            1 -> {
                val view = item as View
                // The branch follows the constant's ordinal, so reordering PreviousActivity's
                // constants changes which navigation runs.
                when ((view.tag as PreviousActivity).ordinal) {
                    0, 1 -> {
                        val intent = Intent(activity, SearchActivityNew::class.java)
                        // With CLEAR_TOP, an existing search screen in the task is brought forward
                        // and the activities above it are finished.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        activity.startActivity(intent)
                    }

                    2 -> activity.finish()

                    3 -> activity.finish()

                    4 -> activity.finish()

                    5 -> activity.finish()

                    6 -> {
                        val intent = Intent(activity, RemoteSelectActivity::class.java)
                        val stackBuilder = TaskStackBuilder.create(activity)
                        val searchIntent = Intent(activity, SearchActivityNew::class.java)
                        // Builds a back stack of the remote-select screen's declared parents, then
                        // remote select, then search on top. Search is shown first, and back
                        // returns to remote select.
                        stackBuilder.addParentStack(RemoteSelectActivity::class.java)
                        stackBuilder.addNextIntent(intent)
                        stackBuilder.addNextIntent(searchIntent)
                        stackBuilder.startActivities()
                    }

                    7 -> activity.finish()
                }
            }

            else -> {
                // A null argument sets the flag to true, and any exception sets it to false.
                activity.isAnimating = (item as Exception?) == null
            }
        }
    }
}
