package services

import servicemodel.RemoteService

/** Connects to a service found on the TV. */
interface ServiceConnector {
    /**
     * Suspending, so callers wait until the connection attempt ends.
     */
    suspend fun connect(service: RemoteService)
}
