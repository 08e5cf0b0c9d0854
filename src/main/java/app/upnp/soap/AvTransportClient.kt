/*
 * Sends UPnP AVTransport Play and Stop commands as SOAP POST requests through a Volley queue. Each
 * send method builds a fixed envelope for instance 0 and turns the control address into a request
 * via buildRequest. It then wires the caller's completion into success and error
 * CompletionCallback listeners and enqueues the request. The queue must be set before any send. If
 * it is missing, or the address yields no host or port, the completion is called at once with an
 * exception instead.
 */
package app.upnp.soap

import android.net.Uri
import com.android.volley.RequestQueue
import ssdp.SsdpConfig

class AvTransportClient {
    /**
     * Must be assigned before sendPlay or sendStop, which otherwise fail immediately.
     */
    var queue: RequestQueue? = null
    var context: SsdpConfig? = null
    var callback: ((Exception?) -> Unit)? = null
    /**
     * Computed on the first header build and then reused by every request from this client.
     */
    val userAgent = lazy(UserAgentProvider.DEFAULT)
    val pending = ArrayList<Any?>()

    fun sendPlay(transportURL: String, completion: (Exception?) -> Any?) {
        val requestQueue = this.queue
        if (requestQueue == null) {
            completion(Exception("Error: No queue"))
            return
        }
        val buildRequest = buildRequest(
            transportURL, "urn:schemas-upnp-org:service:AVTransport:1#Play", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                    "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n" +
                    "   <s:Body>\n" +
                    "      <u:Play xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\">\n" +
                    "         <InstanceID>0</InstanceID>\n" +
                    "         <Speed>1</Speed>\n" +
                    "      </u:Play>\n" +
                    "   </s:Body>\n" +
                    "</s:Envelope>"
        )
        if (buildRequest == null) {
            completion(Exception("Request build no good"))
            return
        }
        // Selectors 4 and 5 route Volley's success and error results to the completion.
        buildRequest.successListener = CompletionCallback(4, completion as (Any?) -> Unit)
        buildRequest.errorListener = CompletionCallback(5, completion as (Any?) -> Unit)
        requestQueue.add(buildRequest)
    }

    fun sendStop(transportURL: String, completion: (Exception?) -> Any?) {
        val requestQueue = this.queue
        if (requestQueue == null) {
            completion(Exception("Error: No queue"))
            return
        }
        val buildRequest = buildRequest(
            transportURL, "urn:schemas-upnp-org:service:AVTransport:1#Stop", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                    "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n" +
                    "   <s:Body>\n" +
                    "      <u:Stop xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\">\n" +
                    "         <InstanceID>0</InstanceID>\n" +
                    "      </u:Stop>\n" +
                    "   </s:Body>\n" +
                    "</s:Envelope>"
        )
        if (buildRequest == null) {
            completion(Exception("Request build no good"))
            return
        }
        // Selectors 2 and 3 are the Stop pair of success and error routes.
        buildRequest.successListener = CompletionCallback(2, completion as (Any?) -> Unit)
        buildRequest.errorListener = CompletionCallback(3, completion as (Any?) -> Unit)
        requestQueue.add(buildRequest)
    }

    fun buildRequest(
        address: String,
        soapAction: String,
        body: String
    ): UpnpSoapRequest? {
        var address2 = address
        // A bare host:port/path address gets the http scheme so Uri.parse can find its host and
        // port.
        if (!address2.startsWith("http://", false)) {
            address2 = "http://" + address2
        }
        val parse = Uri.parse(address2)
        val host = parse.host
        val port = parse.port
        return if (host == null || port == -1) null else UpnpSoapRequest(
            address2,
            soapAction,
            this,
            "$host:$port",
            body
        )
    }
}
