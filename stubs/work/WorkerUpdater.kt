// Stand-in for a private lambda of work-runtime's WorkerUpdater (a Kotlin file facade, not reachable from Kotlin).
package work

import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture

object WorkerUpdater {
    @JvmStatic
    fun b(future: SettableFuture<*>, workManager: WorkManagerImpl, request: WorkRequest) {
    }
}
