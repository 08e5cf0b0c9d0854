/*
 * Logs the sync item to Crashlytics and then, only if the host activity reports it is ready, asks
 * its syncManager to sync and update the item with the given options and callback.
 */
package app.ads2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import options.SyncOptions
import sync.SyncItem

class SyncAndUpdateCoroutine(
    val item: SyncItem,
    val activity: HostActivity,
    val argument: SyncOptions, val callback: (Any?) -> Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = "sAndUpdate: $item"
        FirebaseCrashlytics.getInstance().log("AOCA: $message")
        activity.run b@{
            // The log line is written before this check, so the log also records attempts that
            // were skipped because the activity was not ready.
            if (!isReady()) return@b
            syncManager.syncAndUpdate(
                item, argument, callback
            )
        }
    }
}
