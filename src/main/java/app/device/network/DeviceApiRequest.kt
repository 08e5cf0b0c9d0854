package app.device.network

import android.content.Context
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the device's API answers or fails; the outcome always arrives as a Result, never
 * as a thrown Volley error.
 */
internal suspend fun deviceApiRequest(
    timeoutMs: Int,
    ip: String?,
    context: Context
) = suspendCancellableCoroutine<Result<Any>> { continuation ->
    val url = "http://$ip:8001/api/v2/"
    // Instantiate the RequestQueue
    val requestQueue = Volley.newRequestQueue(context)

    // Initialize the request
    val request = StringRequest(
        Request.Method.GET,
        url,
        ResponseCallback(continuation),
        VolleyErrorContinuation(continuation)
    )

    // Set the timeout policy, without retries
    request.retryPolicy = DefaultRetryPolicy(
        timeoutMs,
        0,
        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
    )

    // Stop the queue's dispatchers once the request has finished in any way
    requestQueue.addRequestFinishedListener(RequestQueue.RequestFinishedListener<String> {
        requestQueue.stop()
    })

    // Add the request to the RequestQueue
    requestQueue.add(request)

    // Checks for job cancellation and acts accordingly
    continuation.invokeOnCancellation(
        CancelRequestAction(
            requestQueue = requestQueue,
            request = request
        )
    )
}
