package app.device.network

import com.android.volley.Response
import com.android.volley.VolleyError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class VolleyErrorContinuation(
    private val continuation: CancellableContinuation<Result<Any>>,
) : Response.ErrorListener {
    /**
     * Resuming with a failure means callers check isSuccess instead of catching the Volley error.
     */
    override fun onErrorResponse(error: VolleyError) {
        // The error is handed back as a failed Result value instead of being thrown
        continuation.resume(Result.failure(error))
    }
}
