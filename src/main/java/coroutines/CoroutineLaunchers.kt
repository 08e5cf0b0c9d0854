package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Starts coroutine blocks written as classes. */
object CoroutineLaunchers {
    /** Launches [block] in [scope] on [context]. [mask] is unused. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend (CoroutineScope) -> Unit, mask: Int = 0): Job =
        scope.launch(context) { block(this) }

    /** Marker state of a job that has finished its body and still waits on children. */
    @JvmField
    val completingWaitingChildren = Any()

    /** The value of a finished job's final [state]. */
    @JvmStatic
    fun unboxState(state: Any?): Any? = state
}
