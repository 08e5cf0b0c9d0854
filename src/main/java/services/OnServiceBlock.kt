/*
 * A suspending block, run in a coroutine scope, that passes one found service to its connector and
 * returns once connect returns.
 */
package services

import kotlinx.coroutines.CoroutineScope
import servicemodel.RemoteService

/** Connects to the [service] just found. */
class OnServiceBlock(
    private val connector: ServiceConnector,
    private val service: RemoteService,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        connector.connect(service)
    }
}
