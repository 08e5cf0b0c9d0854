/*
 * Drives a Samsung TV remote session. connectToDevice tries each socket runner in turn and keeps
 * the one that connects in connection, and every key, app and source method then goes through it.
 * Each send method passes its completion to that connection; when connection is null it calls the
 * completion at once, mostly with an "Error 1: No connection" exception. sendKeyForAction maps UI
 * action names to key codes for sendRawKey, and progress, success and errors go to listener.
 * fetchPowerState and refreshMacAddresses read the device JSON through DeviceApi rather than the
 * socket.
 */
package app.connection3

import android.content.Context
import app.connection2.ConnectedState
import app.connection2.UpdateStatusAction
import app.device.network.DeviceApi
import platform.PlatformType as UserPlatform
import org.json.JSONObject
import app.remote.CastLambda
import app.samsung.secured.SecuredConnection
import app.smartremote.RemoteConnection
import app.socket.SocketConnector
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.adapters.smart.connect.types.samsung.SamsungDeviceBlockException
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SamsungConnector {

    /**
     * Receives status updates, errors and the connected state, and its session is the scope for
     * startConnection's job and getSession; while it is null those reports are skipped.
     */
    var listener : ConnectionListener? = null
    /**
     * connectToDevice sets this to the runner being tried, keeps it on success and clears it on a
     * block or failure; while null, every send method takes its no-connection path.
     */
    var connection : SocketConnector? = null
    /**
     * Set to true only in connectToDevice on a Connected response; nothing here sets it back to
     * false.
     */
    var connected = false

    /** The session this connector reports to, when it is the remote's view model. */
    val adapter: RemoteViewModel?
        get() = listener as? RemoteViewModel

    companion object{
        /**
         * The value obtained for key last_connection_attempt_device_ip is used as the IP with a
         * 1600 timeout; a null value gives fetchPowerState's null-IP failure without any request.
         */
        suspend fun connectLastDevice(connector : SamsungConnector, context: Context) : Result<Boolean>{
            val ip = com.bumptech.glide.f.z().d("last_connection_attempt_device_ip", null)
            return connector.fetchPowerState(1600, context, ip)
        }
    }

    /**
     * Resolves to true when the device JSON reports PowerState "on", false for any other state,
     * and a failure when ip is null or the fetch or parsing fails.
     */
    suspend fun fetchPowerState(timeout : Int, context: Context, ip : String?) : Result<Boolean>{
        if (ip == null){
            return Result.failure(Exception("IP address is null"))
        }

        // A failed fetch stays a failure; on success, mapCatching also turns a body that is not a
        // JSONObject, or a missing device or PowerState key, into a failure. Example: "On" gives
        // success(true), "standby" gives success(false).
        val response = DeviceApi.fetchWithTimeout(timeout, context, ip)
        return response
            .mapCatching {
                (it as JSONObject).getJSONObject("device").getString("PowerState").equals("on", ignoreCase = true)
            }

    }

    /**
     * Null when there is no listener or it has no session.
     */
    fun getSession(): CoroutineScope? {
        return listener?.session
    }

    /**
     * Passes the key string to the connection unchanged; with no connection the completion gets
     * the Error 1 exception instead.
     */
    suspend fun sendRawKey(context: Context, rawKey: String, completion: (Exception?) -> Unit){
        connection?.sendRemoteKey(context, rawKey, completion)
            ?: completion.invoke(Exception("Error 1: No connection"))
    }

    /**
     * The command string is handed to launchApp as the app to open.
     */
    suspend fun sendCommand(context: Context, command: String, completion: (Exception?) -> Unit) {
        connection?.launchApp(context, command, completion)
            ?: completion.invoke(Exception("Error 1: No connection"))
    }

    fun sendKeyById(
        context: Context,
        id: String,
        completion: (Exception?) -> Unit
    ) {
        // sendInputById also ends up here.
        connection?.sendSourceKey(context, id, completion)
            ?: completion.invoke(Exception("Error 1: No connection"))
    }

    fun requestDeviceInfo(context: Context, completion: (Exception?) -> Unit) {
        // Unlike the other senders, a missing connection completes with null here, not with an
        // error.
        connection?.sendSourceKeyQuietly(context, completion)
            ?: completion.invoke(null)
    }

    suspend fun sendKeyForAction(
        context: Context,
        action: String,
        completion: (Exception?) -> Unit
    ) {
        // Several actions share a key: channel_contents, general_content and general_eject all
        // send KEY_CONTENTS, and general_return and general_back both send KEY_RETURN. Example:
        // navigation_select sends KEY_ENTER.
        when (action) {

            "channel_contents",
            "general_content",
            "general_eject" ->
                sendRawKey(context, "KEY_CONTENTS", completion)

            "general_subtitle" ->
                sendRawKey(context, "KEY_SUB_TITLE", completion)

            "channel_ch_list" ->
                sendRawKey(context, "KEY_CH_LIST", completion)

            "color_yellow" ->
                sendRawKey(context, "KEY_YELLOW", completion)

            "channel_pr_ch" ->
                sendRawKey(context, "KEY_PRECH", completion)

            "color_red" ->
                sendRawKey(context, "KEY_RED", completion)

            "general_fav" ->
                sendRawKey(context, "KEY_FAVCH", completion)

            "color_green" ->
                sendRawKey(context, "KEY_GREEN", completion)

            "general_game" ->
                sendRawKey(context, "KEY_GAME", completion)

            "general_srs" ->
                sendRawKey(context, "KEY_SRS", completion)

            "general_quick_settings"->
                sendRawKey(context, "KEY_MORE", completion)

            "general_mts"->
                sendRawKey(context, "KEY_MTS", completion)

            "general_tools" ->
                sendRawKey(context, "KEY_TOOLS", completion)

            "general_ttx" ->
                sendRawKey(context, "KEY_TTX_MIX", completion)

            "channel_pannel_ch_down" ->
                sendRawKey(context, "KEY_PANNEL_CHDOWN", completion)

            "general_radio"->
                sendRawKey(context, "KEY_FM_RADIO", completion)

            "media_start" ->
                sendRawKey(context, "KEY_INSTANT_REPLAY", completion)

            "media_instant_reply" ->
                sendRawKey(context, "KEY_INSTANT_REPLAY", completion)

            "media_rec" ->
                sendRawKey(context, "KEY_REC", completion)

            "channel_0" ->
                sendRawKey(context, "KEY_0", completion)
            "channel_1" ->
                sendRawKey(context, "KEY_1", completion)
            "channel_2" ->
                sendRawKey(context, "KEY_2", completion)
            "channel_3" ->
                sendRawKey(context, "KEY_3", completion)
            "channel_4" ->
                sendRawKey(context, "KEY_4", completion)
            "channel_5" ->
                sendRawKey(context, "KEY_5", completion)
            "channel_6" ->
                sendRawKey(context, "KEY_6", completion)
            "channel_7" ->
                sendRawKey(context, "KEY_7", completion)
            "channel_8" ->
                sendRawKey(context, "KEY_8", completion)
            "channel_9" ->
                sendRawKey(context, "KEY_9", completion)
            "channel_chan_up" ->
                sendRawKey(context, "KEY_CHUP", completion)
            "channel_chan_down" ->
                sendRawKey(context, "KEY_CHDOWN", completion)
            "color_blue" ->
                sendRawKey(context, "KEY_BLUE", completion)
            "general_exit" ->
                sendRawKey(context, "KEY_EXIT", completion)
            "general_ad" ->
                sendRawKey(context, "KEY_AD", completion)
            "general_cc" ->
                sendRawKey(context, "KEY_CAPTION", completion)
            "general_guide" ->
                sendRawKey(context, "KEY_GUIDE", completion)
            "general_help" ->
                sendRawKey(context, "KEY_HELP", completion)
            "general_home" ->
                sendRawKey(context, "KEY_HOME", completion)
            "general_info" ->
                sendRawKey(context, "KEY_INFO", completion)
            "general_return" ->
                sendRawKey(context, "KEY_RETURN", completion)
            "general_back" ->
                sendRawKey(context, "KEY_RETURN", completion)
            "navigation_down" ->
                sendRawKey(context, "KEY_DOWN", completion)
            "navigation_left" ->
                sendRawKey(context, "KEY_LEFT", completion)
            "navigation_right" ->
                sendRawKey(context, "KEY_RIGHT", completion)
            "navigation_up" ->
                sendRawKey(context, "KEY_UP", completion)
            "navigation_select" ->
                sendRawKey(context, "KEY_ENTER", completion)
            "general_p_size" ->
                sendRawKey(context, "KEY_PIP_SIZE", completion)
            "media_pause" ->
                sendRawKey(context, "KEY_PAUSE", completion)
            "media_play" ->
                sendRawKey(context, "KEY_PLAY", completion)
            "media_stop" ->
                sendRawKey(context, "KEY_STOP", completion)
            "media_ff" ->
                sendRawKey(context, "KEY_FF", completion)
            "media_rew" ->
                sendRawKey(context, "KEY_REWIND", completion)
            "media_end" ->
                sendRawKey(context, "KEY_WHEEL_RIGHT", completion)
            "media_repeat" ->
                sendRawKey(context, "KEY_REPEAT", completion)
            "volume_mute" ->
                sendRawKey(context, "KEY_MUTE", completion)
            "volume_vol_down" ->
                sendRawKey(context, "KEY_VOLDOWN", completion)
            "volume_vol_up" ->
                sendRawKey(context, "KEY_VOLUP", completion)
            "general_settings" ->
                sendRawKey(context, "KEY_MENU", completion)
            "general_power" ->
                withContext(Dispatchers.IO) {
                    // Only the power key is sent from Dispatchers.IO; withContext suspends until
                    // sendRawKey returns.
                    sendRawKey(context, "KEY_POWER", completion)
                }
            else -> {
                // Unknown actions send nothing and complete with null, not an error.
                completion.invoke(null)
            }
        }
    }

    suspend fun startConnection(context: Context, completion: (Exception?) -> Unit) {
        // The local copy keeps the null check valid for the rest of the call even if the property
        // changes.
        val connection = connection
        if (connection == null) {
            completion.invoke(null)
            return
        }

        // didFail and job are shared by reference between the coroutine below and the CastLambda
        // callback, so each sees what the other sets.
        val didFail = Ref.BooleanRef()
        val job = Ref.ObjectRef<Job?>()

        // The job is launched before fetchInstalledApps is called, so job.element is already set
        // when CastLambda gets it; with no listener or session it stays null and no delayed
        // coroutine runs.
        job.element = listener?.session?.launch {
            DelayedDisconnectSuspend(didFail, completion)(this)
        }

        // CastLambda receives the same refs and the same completion as the delayed coroutine.
        connection.fetchInstalledApps(context, CastLambda(didFail, job, completion, 6))
    }

    /**
     * Tries each runner until one connects or the TV blocks, reporting progress, the connected
     * state or an error to listener.
     */
    suspend fun connectToDevice(context: Context, device: ContactableDevice) {
        val connectionRunners = listOf(
            RemoteConnection(this),
            SecuredConnection(this)
        )
        // A runner name obtained under samsung_last_socket_runner_name wins over the one saved on
        // the device. It is passed to f with that key and copied onto device.lastConnectorName, so
        // later calls read it from the device.
        val lastTriedConnector = com.bumptech.glide.f.z().d("samsung_last_socket_runner_name", null)
        val lastConnectorName = lastTriedConnector
            ?.also {
                com.bumptech.glide.f.z().f("samsung_last_socket_runner_name")
                device.lastConnectorName = it
            }
            ?: device.lastConnectorName

        // Booleans sort false before true, so sorting descending puts the runner whose
        // getSecurityType() equals lastConnectorName first; the stable sort keeps list order
        // otherwise. Example: if the name matches SecuredConnection, it is tried first, then
        // RemoteConnection.
        val prioritized = connectionRunners
            .sortedByDescending { it.getSecurityType() == lastConnectorName }

        // forEachIndexed is inline, so each return below leaves connectToDevice and skips any
        // remaining runner.
        prioritized
            .forEachIndexed { index, samsungSocketConnector: SocketConnector ->
            connection = samsungSocketConnector
            // index + 1 makes the first attempt read "1..." after the connecting text and the
            // second "2..."; 0.1f is passed with it in UpdateStatusAction.
            val status = "${context.getString(R.string.connecting)}: ${index + 1}..."
            System.out.println("Samsung updating status")
            listener?.let { androidx.recyclerview.widget.a.s(it, UpdateStatusAction(status, 0.1f)) }
            System.out.println("Samsung: trying to connect with socket: ${samsungSocketConnector.getSecurityType()}")
            // connect suspends until the runner answers with one of three HostActivity results.
            when (samsungSocketConnector.connect(context, device)){
                // A block stops everything at once: no later runner is tried, and the listener
                // gets SamsungDeviceBlockException.
                HostActivity.BlockedDevice -> {
                    System.out.println("Samsung: TV block response!")
                    connection = null
                    listener?.showError(SamsungDeviceBlockException())
                    return
                }
                HostActivity.Connected -> {
                    System.out.println("Samsung: got connected response!")

                    // The working runner stays in connection, and its security type is saved on
                    // the device so the next connectToDevice tries it first.
                    connected = true
                    device.lastConnectorName = samsungSocketConnector.getSecurityType()
                    listener?.let { androidx.recyclerview.widget.a.s(it, ConnectedState(UserPlatform.USER_PLATFORM_TIZEN)) }
                    return
                }
                HostActivity.NotConnected -> {
                    System.out.println("Samsung: connection failed response!")
                    connection = null
                    // With two runners the error is shown only at index 1, after both have failed;
                    // an earlier failure just moves on to the next runner.
                    if (index == prioritized.size -1) {
                        System.out.println("Samsung: informing out!")
                        listener?.showError(Exception(context.getString(R.string.cant_connect)))
                    }
                }
            }
        }
    }

    /**
     * Uses a 3000 timeout, and a failed fetch changes nothing; on success only wifiMac under
     * device is read, and it goes to addMacs with true.
     */
    suspend fun refreshMacAddresses(context : Context, device: ContactableDevice){
        val ipAddress = device.ip
        DeviceApi.fetchWithTimeout(3000, context, ipAddress)
            .onSuccess { json ->
                val wifiMac = (json as JSONObject).optJSONObject("device")?.optString("wifiMac")
                wifiMac?.let { device.addMacs(listOf(it), true) }
            }
    }

    /** Sends the key [key] (e.g. KEY_SLEEP) as it is. */
    fun sendKey(context: Context, key: String, completion: (Exception?) -> Unit) {
        // Takes the same path as sendRawKey but can be called outside a coroutine.
        connection?.sendRemoteKey(context, key, completion)
            ?: completion.invoke(Exception("Error 1: No connection"))
    }

    /** Opens the TV app [commandId]. */
    fun sendAppById(context: Context, commandId: String, action: (Exception?) -> Unit) {
        // The non-suspending counterpart of sendCommand, with action as the completion.
        connection?.launchApp(context, commandId, action)
            ?: action.invoke(Exception("Error 1: No connection"))
    }

    /** Switches the TV to the source [inputId]. */
    fun sendInputById(context: Context, inputId: String, action: (Exception?) -> Unit) {
        // The input id goes to sendSourceKey unchanged.
        sendKeyById(context, inputId, action)
    }

    /**
     * Asks the TV for its apps; [action] gets the app list, or the error when there is no
     * connection.
     */
    fun fetchAppListOrOpenApps(context: Context, action: Function1<Nothing, Unit>) {
        // Function1<Nothing, Unit> cannot be called with any argument, so it is cast to (Any?) ->
        // Unit. Function types are erased at runtime, so the cast itself does not fail, and the
        // caller's lambda must accept both the app list and an Exception.
        @Suppress("UNCHECKED_CAST")
        val deliver = action as (Any?) -> Unit
        connection?.fetchInstalledApps(context, deliver)
            ?: deliver(Exception("Error 1: No connection"))
    }

    /** The TV gives no list of its sources: its source menu is opened instead. */
    fun fetchInputListOrOpenInputs(context: Context, action: Function1<Nothing, Unit>) {
        @Suppress("UNCHECKED_CAST")
        val deliver = action as (Any?) -> Unit
        // deliver gets whatever Exception? the KEY_SOURCE send reports, never a list.
        connection?.sendRemoteKey(context, "KEY_SOURCE") { deliver(it) }
            ?: deliver(Exception("Error 1: No connection"))
    }
}
