package app.device.network

import com.android.volley.Response
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import org.json.JSONException
import org.json.JSONObject

/**
 * Resumes with the answer parsed as a JSON object, or with the parse error as a failure.
 */
internal class ResponseCallback(
    private val continuation: CancellableContinuation<Result<Any>>,
) : Response.Listener<String> {
    override fun onResponse(response: String) {
        // Only JSONException is caught. A body that is not a JSON object resumes with a failure
        // instead of throwing inside Volley's listener.
        val result: Result<Any> = try {
            Result.success(JSONObject(response))
        } catch (e: JSONException) {
            Result.failure(e)
        }
        // If the continuation was already cancelled, this resume is ignored.
        continuation.resume(result)
    }
}
