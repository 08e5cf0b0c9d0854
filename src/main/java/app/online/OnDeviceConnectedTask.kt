package app.online

import app.connection2.ConnectedToDeviceState
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import kotlinx.coroutines.delay

/** Once the TV is connected, the status popup shows it for a moment, then goes. */
class OnDeviceConnectedTask {
    suspend fun run(activity: SmartOnlineContainerActivity, state: ConnectedToDeviceState) {
        // Keeps the connected status visible for 1.5 s before dismissing it; state is unused.
        delay(1500L)
        activity.getConnectionStatusView()?.dismiss(true, null)
    }
}
