/*
 * Passes a failed task's exception on: with kind 0 the target is a function given
 * Result.failure(e); any other kind sets the exception on a TaskCompletionSource.
 */
package task.listeners

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource

internal class ForwardingFailureListener(
    private val target: Any,
    private val kind: Int,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> (target as (Result<Any?>) -> Any?).invoke(Result.failure(e))
            else -> (target as TaskCompletionSource<*>).setException(e)
        }
    }
}
