package app.discovery

import app.discovery2.UuidHolderBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Queues a changed service through [DeviceQueueEnqueuer], which starts a [DeviceQueueDrainer]
 * pass that matches it against the saved devices.
 */
internal suspend fun ServiceSearcher.serviceChanged(service: UuidHolderBase) {
    // coroutineScope does not return until everything the enqueue step launches in it has
    // finished.
    coroutineScope {
        @Suppress("UNCHECKED_CAST")
        val enqueue = DeviceQueueEnqueuer(this@serviceChanged, null, service) as suspend CoroutineScope.() -> Unit
        enqueue(this)
    }
}
