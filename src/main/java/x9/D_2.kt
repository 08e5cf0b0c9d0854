package x9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Coroutine builders under the names the coroutine blocks use. */
object D_2 {
    /** Launches [block] in [scope] on [context]. [mask] is unused. */
    @JvmStatic
    fun t(scope: CoroutineScope, context: CoroutineContext, block: suspend (CoroutineScope) -> Unit, mask: Int = 0): Job =
        scope.launch(context) { block(this) }

    /** Runs [block] on [context] and returns its result. */
    @JvmStatic
    suspend fun <T> B(block: suspend (CoroutineScope) -> T, context: CoroutineContext): T =
        withContext(context) { block(this) }
}
