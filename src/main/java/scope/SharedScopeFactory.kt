package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Creates the app-wide coroutine scope; one failing job does not cancel the others.
 */
object SharedScopeFactory : () -> CoroutineScope {
    /**
     * Each call makes a new scope with its own SupervisorJob on the Default dispatcher.
     */
    override fun invoke(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
