package app.online

import app.command.CommandType
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity

/** Sends the command the user gave while the TV was not connected yet, once it is. */
class PendingCommandTask {
    suspend fun run(activity: SmartOnlineContainerActivity) {
        val command = activity.pendingCommand ?: return
        // Cleared before sending, so the command goes out once even if sending fails.
        activity.pendingCommand = null
        activity.sendAction(command, CommandType.NORMAL_BUTTON, null)
    }
}
