/*
 * Launches an app on the last-attempted Samsung device. It reads an HTTP request template from the
 * "request" object under "apps" in the connection data. Then it sends one request per
 * comma-separated app id. The callback gets null if any request answers 2xx. Otherwise it gets an
 * exception for a missing address, a failed fetch, missing template fields or no successful
 * launch.
 */
package app.samsung

import android.content.Context
import app.util.ViewAnimations
import com.bumptech.glide.f
import com.bravovik.remoteforsamsung.adapters.smart.connect.types.samsung.sockets.shared.SamsungMissingAppException
import com.bravovik.remoteforsamsung.connect.MissingResourcesException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

public object SamsungAppConnector {
    public val httpClient : OkHttpClient = OkHttpClient()

    public suspend fun connectToSamsungApp(context: Context, appIds: String, callback: (Exception?) -> Unit) {
        val deviceIp : String? = f.z().d("last_connection_attempt_device_ip", null)
        if (deviceIp == null) {
            callback(MissingResourcesException(context))
            return
        }
        val dictOrError : Result<Any?> = SamsungConnectionFetcher()
        // A failed fetch goes to the callback, and no request is sent.
        val error : Throwable? = dictOrError.exceptionOrNull()
        if (error != null) {
            callback(error as? Exception)
            return
        }
        val requestInfo : JSONObject? =
            ViewAnimations.getJsonObjectOrNull(dictOrError.getOrNull() as JSONObject, "apps")?.getJSONObject("request")
        // getString throws when a key is absent, so these can only be null when the "request"
        // object is missing.
        val url : String? = requestInfo?.getString("url")
        val type : String? = requestInfo?.getString("type")
        val body : String? = requestInfo?.getString("body_str")
        // set once any app id gets a 2xx answer
        var launched = false
        // The split always yields at least one piece, even for an empty string, so missing fields
        // are always reported. "a,b" sends two requests; ids are not trimmed, so "a, b" sends "
        // b".
        for (appId in appIds.split(",")) {
            if (url == null || type == null || body == null) {
                callback(MissingResourcesException(context))
                return
            }
            val builder = Request.Builder()
            // Each "$host" in the template becomes the device address, and each "$app_id" becomes
            // the current id.
            builder.url(url.replace("\$host", deviceIp).replace("\$app_id", appId))
            // Only the exact string "POST" sends the body; any other type sends GET.
            if (type == "POST") {
                builder.post(body.toByteArray(Charsets.UTF_8).toRequestBody())
            } else {
                builder.get()
            }
            val request : Request = builder.build()
            try {
                // execute is synchronous, so each id blocks the calling thread until it gets an
                // answer.
                val code : Int = httpClient.newCall(request).execute().code
                if (code in 200..299) {
                    launched = true
                }
            } catch (e: Exception) {
                println(e.localizedMessage)
            }
        }
        if (launched) {
            callback(null)
        } else {
            callback(SamsungMissingAppException(context.getString(2131886489)))
        }
    }
}
