/*
 * Volley string request that delivers success and errors to listeners assigned after construction,
 * not to the ones given to the constructor.
 */
package app.upnp.soap

import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest

abstract class SoapStringRequest(
    method: Int,
    url: String,
    listener: Response.Listener<String>?,
    onError: Response.ErrorListener?
) : StringRequest(method, url, listener, onError) {
    @JvmField
    var successListener: Response.Listener<String>? = null

    @JvmField
    var errorListener: Response.ErrorListener? = null

    /**
     * If no listener was assigned, the response or error is dropped without notice.
     */
    public final override fun deliverResponse(response: String?) {
        this.successListener?.onResponse(response)
    }

    final override fun deliverError(error: VolleyError?) {
        this.errorListener?.onErrorResponse(error)
    }
}
