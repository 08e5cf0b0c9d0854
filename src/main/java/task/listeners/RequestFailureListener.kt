/*
 * On failure, drops the request's entry from the shared registry, then reports the exception to
 * the completion callback as Result.failure.
 */
package task.listeners

import com.google.android.gms.tasks.OnFailureListener

class RequestFailureListener(
    private val requestId: String,
    private val completion: (Result<Any?>) -> Unit
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        ObjectRegistry.registry.remove(requestId)
        completion(Result.failure(e))
    }
}
