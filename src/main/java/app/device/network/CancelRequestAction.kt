/*
 * When invoked, with or without a cause, this cancels the queue's requests that a TagRequestFilter
 * built from the given request matches.
 */
package app.device.network

import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest

internal class CancelRequestAction(
    private val requestQueue: RequestQueue,
    private val request: StringRequest,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        requestQueue.cancelAll(TagRequestFilter(request))
    }
}
