/*
 * Packs several one-argument callbacks into one function object: the constructor used fixes kind,
 * and invoke switches on kind to read the shared slots (name, callback, context, arg, extra) as
 * different types. Kind 0 finds a device by name in a list and connects to its address on an IO
 * coroutine. Kind 1 passes an access-token result on to DialogflowClient.detectIntent. Kind 2
 * sends a UPnP SetAVTransportURI request for a photo, and any other kind sends one for a video.
 * Every branch returns Unit and reports failures through a callback.
 */
package app.cast

import android.content.Context
import app.cast.discovery.ConnectCallback
import app.cast.media.PickedMedia as MediaAsset
import app.cast.media.PhotoAsset
import app.cast.media.VideoAsset
import app.connection3.RemoteViewModel
import app.connectivity.ConnectivityMonitor
import app.model.ListItem
import app.dialogflow.DialogflowClient
import app.error2.ErrorResultHandler
import app.util.action.UnaryAction
import app.upnp.soap.AvTransportClient
import app.upnp.soap.CompletionCallback
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Private so that each slot's meaning stays tied to kind: context, for example, holds an asset, a
 * Context or a DialogflowClient, and invoke casts it back according to kind.
 */
class CastLambda private constructor(
    private val kind: Int,
    private val name: String,
    private val callback: UnaryAction,
    private val context: Any?,
    private val arg: Any?,
    private val extra: Any?
) : (Any?) -> Any? {

    /**
     * Casting constructor. The caller supplies kind: 2 casts asset to PhotoAsset, and any kind
     * other than 0, 1 or 2 casts it to VideoAsset. transportUrl goes to buildRequest and
     * ConnectCallback, and link is the media URL written into the request body.
     */
    constructor(
        callback: UnaryAction,
        asset: MediaAsset,
        monitor: ConnectivityMonitor,
        transportUrl: String,
        link: String,
        kind: Int
    ) : this(
        kind = kind,
        name = transportUrl,
        callback = callback,
        context = asset,
        arg = monitor,
        extra = link
    )

    /**
     * Always kind 0: name is the device name to search for, and connector opens a connection to
     * the resolved address.
     */
    constructor(
        callback: UnaryAction,
        context: Context,
        name: String,
        viewModel: RemoteViewModel,
        connector: suspend (Context, String, UnaryAction) -> Unit
    ) : this(
        kind = 0,
        name = name,
        callback = callback,
        context = context,
        arg = viewModel,
        extra = connector
    )

    /**
     * Always kind 1: sessionRef is kept as a reference, so its element is read only when invoke
     * runs, not at construction.
     */
    constructor(
        client: DialogflowClient,
        name: String,
        token: String,
        sessionRef: Ref.ObjectRef<String>,
        callback: ErrorResultHandler
    ) : this(
        kind = 1,
        name = name,
        callback = callback,
        context = client,
        arg = token,
        extra = sessionRef
    )

    /**
     * The type of p1 depends on kind: a nullable list for 0, a Result for 1, and a nullable
     * Exception from the preceding step for the casting kinds.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val cache = p1 as ArrayList<ListItem>?
                val ctx = context as Context
                if (cache != null) {
                    val wanted = name.normalizedName()
                    // Both sides are normalized and the first match wins, so the name "App_Living
                    // Room" matches an item named "living-room", because both become "livingroom".
                    val found = cache.find { ii -> wanted == ii.name.normalizedName() }
                    // An item that matches but has no address is handled like no match, which also
                    // keeps the address!! in ResolveDeviceCoroutine from being reached with null.
                    if (found != null && found.address != null) {
                        val scope = (arg as RemoteViewModel).scope
                        // When the view model has no scope, nothing is launched and callback is
                        // not called.
                        if (scope != null) {
                            val connector = extra as suspend (Context, String, UnaryAction) -> Unit
                            scope.launch(Dispatchers.IO) {
                                ResolveDeviceCoroutine(found, ctx, callback, connector).resolve()
                            }
                        }
                    } else {
                        // The message adds the name as given, not its normalized form.
                        val e = Exception("${ctx.getString(2131886236)} $name")
                        callback.invoke(e)
                    }
                } else {
                    val e = Exception(ctx.getString(2131886651))
                    callback.invoke(e)
                }
                return Unit
            }
            1 -> {
                // On failure the same exception is passed on in a new Result.failure, so callback
                // receives a Result in that case.
                val res = p1 as Result<*>
                val error = res.exceptionOrNull()
                if (error == null) {
                    // A success that holds null throws a NullPointerException at res0!! below.
                    val res0 = res.getOrNull() as String?
                    com.bumptech.glide.f.z().putString("google_api_access_token", res0)
                    // The element must hold a String by now. The constructor's token goes in as
                    // detectIntent's third argument, and the result value goes in as the second.
                    val sessionRef = extra as Ref.ObjectRef<*>
                    val sessionId = arg as String
                    (context as DialogflowClient).detectIntent(
                        name,
                        res0!!,
                        sessionId,
                        sessionRef.element as String,
                        callback as ErrorResultHandler
                    )
                } else {
                    callback.invoke(Result.failure<String>(error))
                }
                return Unit
            }
            2 -> {
                // A non-null exception from the step before is passed on unchanged, and no request
                // is built.
                val exception = p1 as Exception?
                if (exception != null) {
                    callback.invoke(exception)
                } else {
                    val pa = context as PhotoAsset
                    val d = pa.date
                    val dateStr = if (d != null) SimpleDateFormat("yyyy-MM-dd").format(d) else null
                    val cc0 = arg as ConnectivityMonitor
                    val avClient = cc0.holder as AvTransportClient
                    // From here on, every outcome goes through cb rather than callback, including
                    // the early errors.
                    val cb = ConnectCallback(callback, cc0, name, 0)
                    val mediaUrl = extra as String
                    val photoTitle = pa.fullNameWithExtension
                    val queue = avClient.queue
                    // Without a request queue nothing can be sent, so cb gets an error and invoke
                    // returns early.
                    if (queue == null) {
                        cb.invoke(Exception("Error: No queue"))
                        return Unit
                    }
                    val dateFallback = dateStr ?: "2000-01-01"
                    // The metadata sits inside an XML element as text, so title and URL are
                    // escaped twice: once for the DIDL document and once for the SOAP body. For
                    // example "&" becomes "&amp;amp;".
                    val requestBody = """<?xml version="1.0" encoding="utf-8"?>
<s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/" s:encodingStyle="http://schemas.xmlsoap.org/soap/encoding/">
   <s:Body>
      <u:SetAVTransportURI xmlns:u="urn:schemas-upnp-org:service:AVTransport:1">
         <InstanceID>0</InstanceID>
         <CurrentURI>${mediaUrl.escapeXml()}</CurrentURI>
         <CurrentURIMetaData>&lt;DIDL-Lite xmlns:dc=&quot;http://purl.org/dc/elements/1.1/&quot; xmlns:upnp=&quot;urn:schemas-upnp-org:metadata-1-0/upnp/&quot; xmlns=&quot;urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/&quot;&gt;&lt;item id=&quot;100002&quot; parentID=&quot;_UNKNOWN_PARENT&quot; refID=&quot;100002&quot; restricted=&quot;1&quot;&gt;&lt;dc:title&gt;${photoTitle.escapeXml().escapeXml()}&lt;/dc:title&gt;&lt;upnp:class&gt;object.item.imageItem&lt;/upnp:class&gt;&lt;dc:date&gt;$dateFallback&lt;/dc:date&gt;&lt;res duration=&quot;null&quot; protocolInfo=&quot;http-get:*:image/jpeg:*;DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000&quot;&gt;${mediaUrl.escapeXml().escapeXml()}&lt;/res&gt;&lt;/item&gt;&lt;/DIDL-Lite&gt;</CurrentURIMetaData>
      </u:SetAVTransportURI>
   </s:Body>
</s:Envelope>
"""
                    val req = avClient.buildRequest(name, "urn:schemas-upnp-org:service:AVTransport:1#SetAVTransportURI", requestBody)
                    if (req == null) {
                        cb.invoke(Exception("Request build no good"))
                        return Unit
                    }
                    // Both listeners wrap the same cb, so success and failure both reach it, each
                    // with its own code.
                    req.successListener = CompletionCallback(6, cb)
                    req.errorListener = CompletionCallback(7, cb)
                    queue.add(req)
                }
                return Unit
            }
            // video playback
            else -> {
                // Same flow as the photo branch, but the metadata describes a video item with an
                // mp4 protocolInfo, ConnectCallback gets 1 instead of 0, and the listeners use 0
                // and 1.
                val exception = p1 as Exception?
                if (exception != null) {
                    callback.invoke(exception)
                } else {
                    val va = context as VideoAsset
                    val d = va.date
                    val dateStr = if (d != null) SimpleDateFormat("yyyy-MM-dd").format(d) else null
                    val cc2 = arg as ConnectivityMonitor
                    val avClient = cc2.holder as AvTransportClient
                    val cb = ConnectCallback(callback, cc2, name, 1)
                    val mediaUrl = extra as String
                    val videoTitle = va.fullNameWithExtension
                    val queue = avClient.queue
                    if (queue == null) {
                        cb.invoke(Exception("Error: No queue"))
                        return Unit
                    }
                    val dateFallback = dateStr ?: "2000-01-01"
                    // The URL is escaped once inside CurrentURI, because it is plain element text
                    // there, and escaped twice inside the DIDL metadata.
                    val requestBody = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n" +
                        "   <s:Body>\n" +
                        "      <u:SetAVTransportURI xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\">\n" +
                        "         <InstanceID>0</InstanceID>\n" +
                        "         <CurrentURI>${mediaUrl.escapeXml()}</CurrentURI>\n" +
                        "         <CurrentURIMetaData>&lt;DIDL-Lite xmlns:dc=&quot;http://purl.org/" +
                        "dc/elements/1.1/&quot; xmlns:upnp=&quot;urn:schemas-upnp-org:metadata-1-0/upnp/&quot; xmlns=&quot;urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/&quot;&gt;&lt;item id=&quot;100216&quot; parentID=&quot;_UNKNOWN_PARENT&quot; refID=&quot;100216&quot; restricted=&quot;1&quot;&gt;&lt;dc:title&gt;${videoTitle.escapeXml().escapeXml()}&lt;/dc:title&gt;&lt;upnp:class&gt;object.item.videoItem&lt;/upnp:class&gt;&lt;dc:date&gt;$dateFallback&lt;/dc:date&gt;&lt;res duration=&quot;00:00:13&quot; protocolInfo=&quot;http-get:*:video/mp4:*;DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000&quot;&gt;${mediaUrl.escapeXml().escapeXml()}&lt;/res&gt;&lt;/item&gt;&lt;/DIDL-Lite&gt;</CurrentURIMetaData>\n" +
                        "      </u:SetAVTransportURI>\n" +
                        "   </s:Body>\n</s:Envelope>"
                    val req = avClient.buildRequest(name, "urn:schemas-upnp-org:service:AVTransport:1#SetAVTransportURI", requestBody)
                    if (req == null) {
                        cb.invoke(Exception("Request build no good"))
                        return Unit
                    }
                    req.successListener = CompletionCallback(0, cb)
                    req.errorListener = CompletionCallback(1, cb)
                    queue.add(req)
                }
                return Unit
            }
        }
    }

    // Lower-cases a device name and strips the "app_"/"input_" prefixes and separators for loose matching.
    private fun String.normalizedName(): String {
        // Lowercasing comes first, so "APP_" is stripped too. Each prefix is removed once and app_
        // is checked before input_, so "input_app_tv" becomes "app_tv" and then "apptv" after the
        // separators are removed.
        return lowercase(Locale.ROOT)
            .removePrefix("app_")
            .removePrefix("input_")
            .replace("_", "")
            .replace(" ", "")
            .replace("\u00a0", "")
            .replace("-", "")
    }

    /**
     * The & has to be replaced first, or the & of entities made by the later replacements would be
     * escaped again. For example, "a<b" gives "a&lt;b", and a second pass gives "a&amp;lt;b".
     */
    private fun String.escapeXml(): String {
        return replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&apos;")
    }
}
