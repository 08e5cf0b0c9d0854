package remote

import kotlinx.coroutines.CompletableDeferred

/**
 * Completes [deferred] when called. Kind 1: a dismissed dialog, completed with Unit.
 */
class CompleteDeferredLambda(private val deferred: CompletableDeferred<Unit>, private val kind: Int) : () -> Any? {
    /**
     * Other kinds do nothing. Completing an already completed deferred just returns false.
     */
    override fun invoke(): Any? = when (kind) {
        1 -> deferred.complete(Unit)
        else -> Unit
    }
}
