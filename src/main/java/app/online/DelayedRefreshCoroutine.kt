/*
 * Reopens the activity's search dialog with its pending text after a 200 ms pause.
 */
package app.online

import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun delayedRefresh(scope: CoroutineScope, activity: SmartOnlineContainerActivity) {
    delay(200)
    // Skips the dialog if the scope is no longer active.
    if (!scope.isActive) return
    activity.showSearchDialog(activity.pendingText)
}
