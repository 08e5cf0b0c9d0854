package app.online

import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import kotlinx.coroutines.CoroutineScope

/** After a reconnect, the container follows the connection status again. */
class OnlineContainerTask(
    private val activity: SmartOnlineContainerActivity,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores scope and continuation and only calls observeConnection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.observeConnection()
    }
}
