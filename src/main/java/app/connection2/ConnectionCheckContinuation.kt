package app.connection2

import app.connection3.RemoteViewModel
import kotlinx.coroutines.CoroutineScope

/** Checks whether the session's connection is still up; see [checkConnection]. */
class ConnectionCheckContinuation(
    private val viewModel: RemoteViewModel,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * [scope] and [continuation] are not used. Each call checks once.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkConnection()
    }
}
