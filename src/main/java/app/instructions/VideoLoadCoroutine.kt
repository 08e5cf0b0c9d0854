/*
 * Starts an instruction command through the app-wide RemoteViewModel. It runs only when
 * App.appState is that type and the activity's isAnimating flag is true.
 */
package app.instructions

import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.instructionsnew.InstructionsActivityNew
import remote.RemoteCommand as InstructionType
import app.connection3.RemoteViewModel

class VideoLoadCoroutine(
    val activity: InstructionsActivityNew,
    val instructionType: InstructionType
) {

    suspend fun run() {
        val appState = App.appState as? RemoteViewModel
        if (appState != null && activity.isAnimating) {
            // Clearing the flag first skips any second run while the action is pending. The id 2
            // callback sets the flag back to true when it receives no exception.
            activity.isAnimating = false
            appState.runSuspendAction(activity, instructionType.code(), InstructionsClickAction(activity, 2))
        }
    }
}
