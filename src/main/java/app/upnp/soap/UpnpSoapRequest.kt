/*
 * POST request carrying a SOAP envelope, encoded as UTF-8, with the headers a UPnP control point
 * sends.
 */
package app.upnp.soap

import com.android.volley.Request

class UpnpSoapRequest(
    url: String,
    private val soapAction: String,
    private val client: AvTransportClient,
    private val host: String,
    private val body: String
) : SoapStringRequest(Request.Method.POST, url, null, null) {
    override fun getBody(): ByteArray {
        return this.body.toByteArray(Charsets.UTF_8)
    }

    override fun getHeaders(): MutableMap<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap["Content-Type"] = "text/xml; charset=\"utf-8\""
        // The value is the action URI in double quotes, for example
        // "urn:schemas-upnp-org:service:AVTransport:1#Stop".
        hashMap["SOAPAction"] = "\"" + this.soapAction + "\""
        hashMap["User-Agent"] = this.client.userAgent.value
        hashMap["Host"] = this.host
        hashMap["Cache-Control"] = "no-cache"
        return hashMap
    }
}
