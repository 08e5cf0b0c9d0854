package app.device.network

import com.android.volley.Request
import com.android.volley.RequestQueue

/** Matches only [request]. */
internal class TagRequestFilter(private val request: Request<*>) : RequestQueue.RequestFilter {
    /**
     * Compares by identity, so an equal but different request object is not matched.
     */
    override fun apply(request: Request<*>): Boolean = request === this.request
}
