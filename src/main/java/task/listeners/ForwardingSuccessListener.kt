/*
 * Passes a successful task's result on: kinds 0 and 1 both call the target as a one-argument
 * function, and any other kind completes a TaskCompletionSource with the result.
 */
package task.listeners

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource

internal class ForwardingSuccessListener(
    private val target: Any,
    private val kind: Int,
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> (target as (Any?) -> Any?).invoke(result)
            1 -> (target as (Any?) -> Any?).invoke(result)
            else -> (target as TaskCompletionSource<Any?>).setResult(result)
        }
    }
}
