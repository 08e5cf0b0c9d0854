/*
 * Runs startup sync as two ordered steps: SyncAndUpdateCoroutine on the IO dispatcher, then
 * MainDispatchCoroutine on the main thread. withContext suspends until its block finishes, so the
 * main-thread step starts only after sync returns, and an exception thrown in sync skips it.
 */
package app.ads2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import options.SyncOptions
import sync.SyncItem

class StartupCoroutine(
    val item: SyncItem,
    val activity: HostActivity,
    val argument: SyncOptions, val callback: (Any?) -> Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Sync in the background, then continue on the main thread.
        withContext(Dispatchers.IO, SyncAndUpdateCoroutine(item, activity, argument, callback))
        withContext(Dispatchers.Main, MainDispatchCoroutine(activity))
    }
}
