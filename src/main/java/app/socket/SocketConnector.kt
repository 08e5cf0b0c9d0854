package app.socket

import android.content.Context
import android.util.Base64
import app.connection2.DisconnectedState
import app.connection3.HostActivity
import app.connection3.RemoteViewModel
import app.connection3.SamsungConnector
import app.helpers.AppHelpers
import app.list.ListItem
import app.samsung.secured.Closed
import app.samsung.secured.Failure
import app.samsung.secured.Idle
import app.samsung.secured.Progress
import app.samsung.secured.Success
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject
import state.ConnectionState

/**
 * One way of opening the TV's remote-control channel (a "socket runner"): a WebSocket to
 * AppHelpers.buildControlUrl, over which keys, text, mouse moves and app requests are sent.
 * Subclasses give the port, whether TLS is used, and the HTTP client.
 */
abstract class SocketConnector(val connector: SamsungConnector) {

    /** The connector that runs this socket ([connector]). */
    val manager: SamsungConnector?
        get() = connector

    /** The name the runner is remembered by (device.lastConnectorName). */
    abstract fun getSecurityType(): String

    /**
     * Also saved as device.lastConnectedPort once the TV accepts.
     */
    protected abstract val port: Int

    protected abstract val secured: Boolean

    protected abstract fun newClient(): OkHttpClient

    /** Where the runner is: Idle, Progress.started, Success, Failure or Closed. */
    @Volatile
    var state: ConnectionState = Idle.instance
        /**
         * Written here and by the listener; send() refuses everything until this is Success.
         */
        private set

    @Volatile
    private var socket: WebSocket? = null

    /**
     * The answer of the latest connect, so disconnect() can end it early.
     */
    @Volatile
    private var pending: CompletableDeferred<HostActivity>? = null

    /**
     * Callbacks waiting for the app list; a single answer from the TV serves all of them.
     */
    private val appListRequests = ConcurrentLinkedQueue<(Any?) -> Unit>()

    /**
     * Opens the channel and waits (at most 60 s) for the TV's answer. A token the TV hands out is
     * kept on [device] and sent on the next secured connection.
     */
    suspend fun connect(context: Context, device: ContactableDevice): HostActivity {
        // device.token goes into the URL and can be null before the first secured connect.
        val url = AppHelpers.buildControlUrl(
            secured, device.ip, port, AppHelpers.encodeSessionToken(), device.token
        )
        val answer = CompletableDeferred<HostActivity>()
        // Only the latest connect's answer is kept for disconnect().
        pending = answer
        state = Progress.started
        socket = newClient().newWebSocket(Request.Builder().url(url).build(), ChannelListener(device, answer))
        // Null after TIMEOUT_MS with no answer; disconnect() completes it earlier as NotConnected.
        val result = withTimeoutOrNull(TIMEOUT_MS) { answer.await() }
        if (result == null) {
            state = Failure(Exception("No answer from the TV"))
            // cancel() drops the socket at once, without a close handshake.
            socket?.cancel()
            // Cleared so later callbacks from this socket fail the identity check in the listener
            // and are ignored.
            socket = null
            return HostActivity.NotConnected
        }
        // Unauthorized and timed-out answers close the socket, so only a Connected runner keeps
        // one.
        if (result != HostActivity.Connected) {
            socket?.close(NORMAL_CLOSURE, null)
            socket = null
        }
        return result
    }

    /** Tells [callback] whether the channel is open. */
    fun checkConnected(callback: (Boolean) -> Unit) {
        // A socket exists from the moment connect starts, so state must also be Success.
        callback(socket != null && state is Success)
    }

    fun sendRemoteKey(context: Context, key: String, callback: (Exception?) -> Unit) {
        // Option is sent as the string "false", not as a boolean.
        send(remoteControl("SendRemoteKey").put("Cmd", "Click").put("DataOfCmd", key).put("Option", "false"), callback)
    }

    /** Sends [text] as the content of the TV's focused input field. */
    fun sendText(context: Context, text: String, callback: (Exception?) -> Unit) {
        // NO_WRAP keeps the Base64 on one line inside the JSON: "hi" is sent as "aGk=".
        val encoded = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        send(remoteControl("SendInputString").put("Cmd", encoded).put("DataOfCmd", "base64"), callback)
    }

    /** Ends the TV's text input, as the keyboard's Done key does. */
    fun sendInputEnd(context: Context, callback: (Exception?) -> Unit) {
        send(remoteControl("SendInputEnd"), callback)
    }

    /** Touch pad: [command] is "Move" (by [x], [y]) or "LeftClick". */
    fun sendMouse(context: Context, command: String, x: Int, y: Int, callback: (Exception?) -> Unit) {
        val params = remoteControl("ProcessMouseDevice").put("Cmd", command)
        if (command == "Move") {
            // Time is sent as a string of epoch milliseconds.
            params.put("Position", JSONObject().put("x", x).put("y", y).put("Time", System.currentTimeMillis().toString()))
        }
        send(params, callback)
    }

    /** Opens the TV app with the id [appId]. */
    fun launchApp(context: Context, appId: String, callback: (Exception?) -> Unit) {
        // DEEP_LINK is sent as the action type for every app.
        val data = JSONObject().put("appId", appId).put("action_type", "DEEP_LINK")
        send(emit("ed.apps.launch").put("data", data), callback)
    }

    /** Switches to the input [id] ("input_hdmi1" is KEY_HDMI1); "input_src", the source key, opens the TV's source list. */
    fun sendSourceKey(context: Context, id: String, callback: (Exception?) -> Unit) {
        // An id without the prefix is only upper-cased, so "tv" sends KEY_TV.
        val name = id.removePrefix("input_").uppercase()
        sendRemoteKey(context, if (name == "SRC") "KEY_SOURCE" else "KEY_$name", callback)
    }

    /** Opens the TV's source list; a send error is not reported. */
    fun sendSourceKeyQuietly(context: Context, callback: (Exception?) -> Unit) {
        // The send result is dropped; callback always gets null.
        sendRemoteKey(context, "KEY_SOURCE") { callback(null) }
    }

    /**
     * Asks the TV for its installed apps. [callback] gets an ArrayList of the apps (a ListItem
     * each: its name, and its appId as the address) when the TV answers; nothing when it does not.
     */
    fun fetchInstalledApps(context: Context, callback: (Any?) -> Unit) {
        // Queued before sending, so an answer that arrives quickly still finds the callback.
        appListRequests.add(callback)
        // A failed send removes only this callback; if the TV never answers, the callback stays
        // queued until a later answer.
        send(emit("ed.installedApp.get")) { e -> if (e != null) appListRequests.remove(callback) }
    }

    /** Closes the channel; a connect still waiting ends as NotConnected. */
    fun disconnect() {
        // complete() does nothing when the connect has already ended.
        pending?.complete(HostActivity.NotConnected)
        socket?.close(NORMAL_CLOSURE, null)
        // Cleared before close events arrive, so onClosed ignores this socket and no loss is
        // reported.
        socket = null
        // Set to Closed even when no socket was open.
        state = Closed.instance
    }

    /** Stops the runner at the user's request. */
    fun stop() {
        disconnect()
    }

    private fun remoteControl(type: String): JSONObject = JSONObject().put("TypeOfRemote", type)

    private fun emit(event: String): JSONObject = JSONObject().put("event", event).put("to", "host")

    private fun send(params: JSONObject, callback: (Exception?) -> Unit) {
        val ws = socket
        if (ws == null || state !is Success) {
            callback(Exception("Error 1: No connection"))
            return
        }
        // Payloads with TypeOfRemote go as ms.remote.control; app requests go as ms.channel.emit.
        val method = if (params.has("TypeOfRemote")) "ms.remote.control" else "ms.channel.emit"
        // false means OkHttp would not queue the message, for example because the socket is
        // closing; true does not mean the TV received it.
        val sent = ws.send(JSONObject().put("method", method).put("params", params).toString())
        callback(if (sent) null else Exception("Error 2: The TV connection is closed"))
    }

    private fun onLost(reason: Exception) {
        state = Closed.instance
        // Cleared so send() and checkConnected() see the channel as gone.
        socket = null
        (connector.listener as? RemoteViewModel)?.stateLiveData?.postValue(DisconnectedState(reason))
    }

    private inner class ChannelListener(
        private val device: ContactableDevice,
        private val answer: CompletableDeferred<HostActivity>
    ) : WebSocketListener() {

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = try {
                // Messages that are not JSON are ignored.
                JSONObject(text)
            } catch (e: Exception) {
                return
            }
            when (message.optString("event")) {
                "ms.channel.connect" -> {
                    val token = message.optJSONObject("data")?.optString("token")
                    // A missing or empty token keeps the one already stored.
                    if (!token.isNullOrEmpty()) device.token = token
                    device.lastConnectedPort = port
                    // State is set before completing, so send() sees Success as soon as connect()
                    // returns.
                    state = Success()
                    answer.complete(HostActivity.Connected)
                }
                "ms.channel.unauthorized" -> {
                    state = Failure(Exception("Unauthorized"))
                    answer.complete(HostActivity.BlockedDevice)
                }
                "ms.channel.timeOut" -> {
                    state = Failure(Exception("The TV did not answer"))
                    answer.complete(HostActivity.NotConnected)
                }
                "ed.installedApp.get" -> {
                    // The list is nested under data.data; if it is missing, the callbacks get an
                    // empty list.
                    val items = message.optJSONObject("data")?.optJSONArray("data") ?: JSONArray()
                    val apps = ArrayList<ListItem>()
                    for (i in 0 until items.length()) items.optJSONObject(i)?.let {
                        apps.add(ListItem(it.optString("name")).apply { address = it.optString("appId") })
                    }
                    // Every waiting callback gets the same list, which leaves the queue empty.
                    while (true) {
                        val callback = appListRequests.poll() ?: break
                        callback(apps)
                    }
                }
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // Events from an older or dropped socket are ignored.
            if (webSocket !== socket) return
            // A failure before the TV answers ends connect(); after Success it counts as a lost
            // connection.
            if (!answer.isCompleted) {
                state = Failure(Exception(t))
                answer.complete(HostActivity.NotConnected)
            } else if (state is Success) {
                onLost(Exception(t))
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (webSocket !== socket) return
            // A close before any answer ends the connect as NotConnected.
            if (!answer.isCompleted) answer.complete(HostActivity.NotConnected)
            else if (state is Success) onLost(Exception("The TV closed the connection ($code)"))
        }
    }

    companion object {
        /** How long a runner waits for the TV's answer (60 s). */
        @JvmField
        var TIMEOUT_MS = 60_000L
        /**
         * 1000 is the WebSocket code for a normal closure.
         */
        private const val NORMAL_CLOSURE = 1000
    }
}
