package app.connect

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The connection timeout as a coroutine body: after [ms] it stops the connection with TIMEOUT
 * (see [TimeoutHandler]). [completion] is the caller's, unused.
 */
class ConnectionTimeoutCoroutine(
    private val ms: Long,
    private val viewModel: ConnectionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call builds a fresh handler from [scope], [ms] and the view model, and runs it once.
     */
    override suspend fun invoke(scope: CoroutineScope) = TimeoutHandler(scope, ms, viewModel)()
}
