package app.online

import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import kotlinx.coroutines.CoroutineScope

/** Brings up the keyboard dialog with the text kept from before. */
class EnsureSearchVisibleCoroutine(
    private val activity: SmartOnlineContainerActivity,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Hands the scope to delayedRefresh; continuation is kept but never read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delayedRefresh(scope, activity)
    }
}
