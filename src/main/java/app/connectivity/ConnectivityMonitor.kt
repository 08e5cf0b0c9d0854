package app.connectivity

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.action.CastFileLink
import app.action.CastImageLink
import app.action.CastSlideshowLink
import app.action.CastVideoLink
import app.cast.CastLambda
import app.cast.discovery.ResultPostLambda
import app.cast.discovery.StartDiscoveryCoroutine
import app.cast.media.PhotoAsset
import app.connection3.RemoteViewModel
import app.upnp.soap.AvTransportClient
import com.bravovik.remoteforsamsung.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.Utils

/**
 * The cast session of the remote: finds the TV's AVTransport service over SSDP, reports the search
 * through [source] and sends the cast requests (SetAVTransportURI, Play, Stop) through [holder].
 */
class ConnectivityMonitor(val remote: RemoteViewModel?) {

    /** A monitor with no remote behind it, named after its owner. */
    constructor(name: String) : this(null as RemoteViewModel?) {
        // Without a remote, startScan does nothing and connect skips the status reset, since both
        // need its scope.
        this.name = name
    }

    var name: String? = null

    /**
     * Exposed as LiveData over a MutableLiveData that starts at IDLE, so a new observer gets IDLE
     * first.
     */
    @JvmField
    val source: LiveData<ConnectionStatus> = MutableLiveData(ConnectionStatus.IDLE)

    /** The SOAP client, its Volley queue and the running SSDP search. */
    @JvmField
    val holder: Any = AvTransportClient()

    /** Set when the cast screen closes, so a search that found nothing is not started again. */
    var isStopped = false

    /** Starts an SSDP search for the media renderer of the TV the remote is paired with. */
    fun startScan(context: Context) {
        // No remote means no scope to search in, so nothing starts.
        val scope = remote?.scope ?: return
        // The saved device wins over the current one. With neither, no search starts.
        val searchTarget = App.savedDevice?.ip ?: App.currentDevice?.ip ?: return
        // Discovery runs on the IO dispatcher, off the main thread.
        scope.launch(Dispatchers.IO) {
            StartDiscoveryCoroutine(this@ConnectivityMonitor, context, searchTarget).run()
        }
    }

    /**
     * Stops searching, tells the TV's renderer to stop what it plays and sets the status back to
     * IDLE; the cast screen calls this as it closes. The Stop goes out on the session's request
     * queue, which is taken from [holder] here (the closing screen drops the holder's queue) and
     * ends once the Stop is answered.
     */
    fun connect(context: Context?) {
        // Set before anything else and never cleared here.
        isStopped = true
        val client = holder as AvTransportClient
        val controlUrl = Utils.deviceAddress
        // Captured before the field is cleared, so the Stop's answer can still end this queue.
        val queue = client.queue
        // Without a known renderer or a queue, no Stop is sent and the field is left as it is.
        if (controlUrl != null && queue != null) {
            client.sendStop(controlUrl) { queue.stop() }
            // Cleared at once. The captured queue ends only when the Stop is answered.
            client.queue = null
        }
        // The status reset runs in the remote's scope. With no remote, it is skipped, though the
        // Stop above may still have gone out.
        @Suppress("UNCHECKED_CAST")
        val reset = ResultPostLambda(this, null) as suspend CoroutineScope.() -> Unit
        (remote?.scope ?: return).launch(block = reset)
    }

    /**
     * Makes sure a search runs or has found the renderer, then calls [callback] with null when the
     * renderer's control address is known, or with an error.
     */
    suspend fun prepare(context: Context?, searchTarget: String?, callback: ((Exception?) -> Unit)?): Any? {
        // A search runs only while no renderer address is known and there is something to search
        // with.
        if (Utils.deviceAddress == null && context != null && searchTarget != null) {
            StartDiscoveryCoroutine(this, context, searchTarget).run()
        }
        // Judged after any search: null when a renderer address is known, otherwise an error.
        callback?.invoke(if (Utils.deviceAddress != null) null else Exception("Error: No renderer"))
        return Unit
    }

    /**
     * Casts a photo, a video, a slideshow or a document page: stops what the TV plays, then sets the
     * new URI and plays it. Other actions are not cast actions and are ignored here.
     */
    fun sendAction(action: Any, type: Any?, callback: ((Exception?) -> Unit)?) {
        val controlUrl = Utils.deviceAddress
        // Anything that is not an Exception reaches the callback as null, meaning success.
        val done: (Any?) -> Any? = { callback?.invoke(it as? Exception) }
        // Photos and document pages use kind 2; videos and slideshows use kind 3. The empty
        // address is never sent, because a null address returns below first.
        val cast = when (action) {
            is CastImageLink -> CastLambda(done, action.asset, this, controlUrl ?: "", action.link, 2)
            is CastVideoLink -> CastLambda(done, action.asset, this, controlUrl ?: "", action.link, 3)
            is CastSlideshowLink -> CastLambda(done, action.asset, this, controlUrl ?: "", action.link, 3)
            is CastFileLink -> CastLambda(done, pageOf(action.asset, action.link), this, controlUrl ?: "", action.link, 2)
            else -> return
        }
        // Unknown actions have already returned without a callback. Only cast actions get this
        // error.
        if (controlUrl == null) {
            callback?.invoke(Exception("Error: No renderer"))
            return
        }
        (holder as AvTransportClient).sendStop(controlUrl, cast)
    }

    /** A document page goes to the TV as a JPEG photo titled with the page it shows. */
    private fun pageOf(asset: app.cast.media.DocumentAsset, link: String) =
        PhotoAsset(link, asset.castedPageTitle ?: asset.fullNameWithExtension, "image/jpeg", asset.date)
}
