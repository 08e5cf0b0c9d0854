package app.discovery

import app.discovery2.UuidHolderBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Queues a changed service and starts one drain pass, as [DeviceQueueEnqueuer] does.
 */
internal fun ServiceSearcher.serviceChanged(service: UuidHolderBase) {
    semaphore.acquire()
    listPendingServiceChanges.add(service)
    semaphore.release()
    CoroutineScope(executor).launch { drainServiceChange() }
}

/**
 * Takes the oldest queued service and matches it unless a service with its model was seen, as
 * [DeviceQueueDrainer] does.
 */
internal fun ServiceSearcher.drainServiceChange() {
    if (!isSearching) {
        return
    }
    semaphore.acquire()
    if (listPendingServiceChanges.isNotEmpty()) {
        val service = listPendingServiceChanges.removeAt(0)
        val model = service.model
        if (model != null && !serviceIdentifiers.containsKey(model)) {
            serviceIdentifiers[model] = service
            CoroutineScope(Dispatchers.Default).launch { matchDevice(service) }
        }
    }
    semaphore.release()
}
