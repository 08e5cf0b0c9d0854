package app.online

import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity

/** Shows the connection status popup of the remote screen when connecting takes a while ([checkPopup]). */
class ShowConnectingTask {
    /**
     * Returns checkPopup's result unchanged.
     */
    suspend fun run(activity: SmartOnlineContainerActivity) = checkPopup(activity)
}
