package app.online

import app.connection.ConnectionStatusView
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity

/** Shows the connection status popup of the remote screen, in its connecting state. */
class ShowConnectingTask {
    suspend fun run(activity: SmartOnlineContainerActivity) {
        if (activity.isFinishing || activity.isDestroyed) return
        androidx.recyclerview.widget.a.t(activity, ConnectionStatusView(activity), false, false, 10)
    }
}
