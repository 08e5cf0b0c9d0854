/*
 * Adapts one completion function to Volley's success and error listeners and to an activity result
 * callback, choosing behaviour by the integer selector.
 */
package app.upnp.soap

import androidx.activity.result.ActivityResultCallback
import com.android.volley.Response
import com.android.volley.VolleyError
import org.json.JSONObject

// The selector decides how each callback reports back to the completion.
class CompletionCallback(val selector: Int, val completion: (Any?) -> Any?) :
    Response.Listener<String>,
    Response.ErrorListener,
    ActivityResultCallback<Any?> {
    /**
     * Even selectors 0, 2, 4 and 6 report success as null. Any other selector parses the body as
     * JSON and passes a Result holding the access_token string, or a failure if that field is
     * absent; a body that is not JSON makes JSONObject throw.
     */
    override fun onResponse(response: String?) {
        when (this.selector) {
            0, 2, 4, 6 -> this.completion.invoke(null)
            else -> {
                val jsonObject = JSONObject(response)
                if (jsonObject.has("access_token")) {
                    this.completion.invoke(
                        Result.success(jsonObject
                            .getString("access_token")))
                } else {
                    this.completion.invoke(
                        Result.failure<String>(
                            Throwable("Error: Communication error 21")))
                }
            }
        }
    }

    /**
     * Odd selectors 1, 3, 5 and 7 pass null; all others pass a failed Result.
     */
    override fun onErrorResponse(error: VolleyError?) {
        when (this.selector) {
            1, 3, 5, 7 -> this.completion.invoke(null)
            else -> this.completion.invoke(
                Result.failure<String>(
                    Throwable("Error: Communication error 20")))
        }
    }

    /**
     * Both branches pass the result through unchanged.
     */
    override fun onActivityResult(result: Any?) {
        when (this.selector) {
            8 -> this.completion.invoke(result)
            else -> this.completion.invoke(result)
        }
    }
}
