/*
 * Holds the remote's connection state and routes remote-screen input to the TV. Keys go through
 * the connector, and cast links go through remoteHelper. Voice commands go through controlHelper
 * or plain key sends. Touch pad gestures become pointer moves and clicks on the live connection.
 * The connector reports back to this object as its listener, and failures become screen states
 * through showError. setContextAndScope must run first, because isDeviceReachable returns false
 * and session stays null until it does.
 */
package app.connection3

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.action.CastFileLink
import app.action.CastImageLink
import app.action.CastSlideshowLink
import app.action.CastVideoLink
import app.action.TouchMoveEvent
import app.action.TouchPadMovementEvent
import app.action.TouchTapEvent
import app.action.VoiceCommandAppSearch
import app.action.VoiceCommandButtonNavigation
import app.action.VoiceCommandChangeVolume
import app.action.VoiceCommandDefaultFallback
import app.action.VoiceCommandMediaPlaybackButton
import app.action.VoiceCommandOpenApp
import app.action.VoiceCommandSendPower
import app.action.VoiceCommandText
import app.cast.discovery.AppLaunchContinuation
import app.adapter.AdapterOwner
import app.animations.ViewAnimations
import state.StatusCodes
import app.cast.discovery.ControlHelper
import app.cast.discovery.KeyRepository
import app.cast.discovery.RemoteKeyHandler
import app.connection2.FailedState
import app.connection2.ConnectionFailedWithInstructionsState
import app.connection2.ConnectionStopReason
import app.connection2.StopConnectionJob
import app.connection2.IdleState
import app.connectivity.ConnectivityMonitor
import app.holders.ConfigHolder
import app.instructions.InstructionalBundle
import app.ir.TalvoLinController
import app.keys.KeyTracker
import app.cast.CastMode
import app.remote.KeyHandlerProvider
import app.remoteconfig.RemoteConfig
import app.screen.RemoteScreenConfig
import input.SwipeDirection
import providers.StripSourceProvider
import remote.VolumeControlRemote
import topbaractions.TopBarAction
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.adapters.smart.connect.types.samsung.SamsungDeviceBlockException
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RemoteViewModel : StatusCodes(11), KeyHandlerProvider, AdapterOwner, RemoteScreenConfig, ConnectionListener,
    VolumeControlRemote, StripSourceProvider {

    /**
     * Null until setContextAndScope runs.
     */
    var scope: CoroutineScope? = null
    /**
     * Read by isDeviceReachable and StopConnectionSuspend. When it is null, the first returns
     * false and the second returns without showing a dialog.
     */
    var activityContext: Context? = null
    /**
     * Cancelled by disconnect and by StopConnectionSuspend; nothing in this class assigns it.
     */
    var connectionJob: Job? = null
    /**
     * Starts at IdleState. StopConnectionSuspend writes dialog actions into it with postValue, so
     * it can be fed from a background thread.
     */
    @JvmField
    val stateLiveData: MutableLiveData<Any> = MutableLiveData(IdleState)

    /**
     * connected starts true, so PowerKeySuspend treats the device as on until handleConnectPrompt
     * stores an answer from connectLastDevice.
     */
    val connector: SamsungConnector = SamsungConnector().apply {
        listener = this@RemoteViewModel
        connected = true
    }

    val timeoutMs: Long = 60000L
    /**
     * pairingHelper and appHelper are two separate RemoteKeyHandler instances, and only
     * pairingHelper is returned by getPowerController.
     */
    val pairingHelper: RemoteKeyHandler = RemoteKeyHandler(this)
    val remoteHelper: ConnectivityMonitor = ConnectivityMonitor(this)
    val volumeHelper: KeyRepository = KeyRepository(this)
    val controlHelper: ControlHelper = ControlHelper(this)
    val appHelper: RemoteKeyHandler = RemoteKeyHandler(this)
    /**
     * Its owner is set to this view model right after construction, and getRemoteDialogs hands out
     * this same instance.
     */
    val dialogManager: TalvoLinController = TalvoLinController(12, false).apply {
        owner = this@RemoteViewModel
    }

    /**
     * keyTracker and inputTracker are two separate trackers built with the same arguments.
     */
    val keyTracker: KeyTracker = KeyTracker(this, false)
    val inputTracker: KeyTracker = KeyTracker(this, false)

    override fun getAdapter(): Any = this

    override fun getRemoteDialogs() = dialogManager

    override fun getPowerController() = pairingHelper

    /**
     * A new list is built on each call, with the five actions always in this order.
     */
    override fun getRemoteButtons(): ArrayList<TopBarAction> = arrayListOf(
        TopBarAction.POWER,
        TopBarAction.KEYBOARD,
        TopBarAction.SETTINGS,
        TopBarAction.INPUT,
        TopBarAction.TIMER,
    )

    override fun getCastModes(): ArrayList<CastMode> = arrayListOf(
        CastMode.REMOTE,
        CastMode.TOUCH_PAD,
        CastMode.MEDIA,
        CastMode.APPS,
        CastMode.CAST,
    )

    suspend fun isDeviceReachable(contactableDevice: ContactableDevice): Boolean {
        val context = activityContext ?: return false
        val ip = contactableDevice.ip
        // A failed Result counts as unreachable, so both an error and a false answer give false.
        val result = connector.fetchPowerState(1600, context, ip)
        // exceptionOrNull is null only on success, so getOrThrow cannot throw here.
        return if (result.exceptionOrNull() == null) result.getOrThrow() else false
    }

    /**
     * sendKey forwards here as well, so both entry points send keys through the connector the same
     * way.
     */
    override suspend fun runSuspendAction(context: Context, key: String, callback: (Exception?) -> Unit) {
        connector.sendKeyForAction(context, key, callback)
    }

    /**
     * The voice commands go to the voice module; the touch pad's swipes move the TV's pointer by
     * [MOUSE_STEP] toward their direction, and a tap clicks.
     */
    override suspend fun handleAction(context: Context, action: Any, callback: (Exception?) -> Unit) {
        // A cast link goes to the TV's media renderer (the cast session), not over the remote channel.
        if (action is CastImageLink || action is CastVideoLink || action is CastSlideshowLink || action is CastFileLink) {
            return remoteHelper.sendAction(action, null, callback)
        }
        // Every voice command branch returns, so only touch events and other actions reach the
        // connection lookup below.
        when (action) {
            is VoiceCommandChangeVolume -> return controlHelper.sendCommands(context, action.intent, callback)
            is VoiceCommandSendPower -> return controlHelper.handlePowerRequest(context, action.intent, callback)
            is VoiceCommandText -> return controlHelper.checkConnection(context, action.intent, callback)
            is VoiceCommandOpenApp -> return AppLaunchContinuation(controlHelper, action.intent, callback).launch()
            is VoiceCommandMediaPlaybackButton -> return runSuspendAction(context, action.intent.keyName, callback)
            is VoiceCommandButtonNavigation -> return repeat(action.intent.repeatCount) {
                // The same callback goes to every press. With repeatCount 3, the key is sent three
                // times with a 350 ms pause after each one, the last included, for about 1050 ms
                // of waiting. A count of 0 sends nothing.
                runSuspendAction(context, action.intent.keyName, callback)
                delay(350)
            }
            is VoiceCommandAppSearch -> return callback(Exception(context.getString(R.string.not_supported_by_tv)))
            is VoiceCommandDefaultFallback -> return callback(Exception(context.getString(R.string.vc_not_understood)))
        }
        // This check runs before the type test, so with no connection even actions bound for
        // super.handleAction fail here with this error.
        val connection = connector.connection ?: return callback(Exception("Error 1: No connection"))
        val direction = when (action) {
            is TouchPadMovementEvent -> action.direction
            is TouchMoveEvent -> action.direction
            is TouchTapEvent -> return connection.sendMouse(context, "LeftClick", 0, 0, callback)
            else -> return super.handleAction(context, action, callback)
        }
        // Only the matching axis moves. LEFT gives x = -180 and y = 0, DOWN gives x = 0 and y =
        // 180, and any other direction sends a zero move.
        val x = when (direction) { SwipeDirection.LEFT -> -MOUSE_STEP; SwipeDirection.RIGHT -> MOUSE_STEP; else -> 0 }
        val y = when (direction) { SwipeDirection.UP -> -MOUSE_STEP; SwipeDirection.DOWN -> MOUSE_STEP; else -> 0 }
        connection.sendMouse(context, "Move", x, y, callback)
    }

    suspend fun handleConnectPrompt(context: Context) {
        // A failed connect gives null and leaves connector.connected unchanged.
        val connected = SamsungConnector.connectLastDevice(connector, context).getOrNull()
        connected?.let {
            this@RemoteViewModel.connector.connected = it
            // On a false answer, PowerKeySuspend connects again and flips connected back to true.
            // If the device still does not answer, it takes its wake-up path. Its errors go to
            // ERROR_IGNORE_A, which drops them.
            if (!it) {
                // Power handling talks to the device, so it runs on the IO dispatcher
                withContext(Dispatchers.IO) {
                    PowerKeySuspend(connector, context, DialogCallback.ERROR_IGNORE_A).invoke()
                }
            }
        }
    }

    override fun showError(result: Exception) {
        // A blocked-device error gets an instructional state instead of the generic failure. The
        // numeric title, subtitles and instructions are passed to InstructionalBundle unchanged.
        if (result is SamsungDeviceBlockException) {
            val title = 2131886731
            val subtitles = arrayListOf<Any>(2131886732, 2131886733)
            val instructions = arrayListOf<Any>(2131886726, 2131886727, 2131886728, 2131886729, 2131886730)
            // The shared config holder is created on the first blocked-device error and reused
            // after that.
            if (ViewAnimations.configHolder == null) {
                val holder = ConfigHolder(27, false)
                holder.value = ConfigHolder.fetchRemoteConfig()
                ViewAnimations.configHolder = holder
                ConfigHolder.fetchRemoteConfig()
            }
            val holder = ViewAnimations.configHolder!!
            // holder.value must be a RemoteConfig here, or this cast throws; the link is read from
            // a remote config key.
            val videoLink = (holder.value as RemoteConfig).getValue("youtube_link_samsung_unblock_device").asString()
            val instructionsBundle = InstructionalBundle(title, subtitles, instructions, videoLink, false)
            androidx.recyclerview.widget.a.s(this, ConnectionFailedWithInstructionsState(instructionsBundle))
            // Returning here keeps the generic FailedState below from also being sent.
            return
        }
        // Any other exception becomes a FailedState that carries the exception and offers a retry.
        val failedState = FailedState(result, true)
        failedState.exception = result
        failedState.tryAgain = true
        androidx.recyclerview.widget.a.s(this, failedState)
    }

    /**
     * Cancels the connect job first, then disconnects the live connection. Returns null when there
     * is no connection.
     */
    fun disconnect(): Unit? {
        println("status: Asked to disconnect!")
        connectionJob?.cancel(null)
        return connector.connection?.disconnect()
    }

    /**
     * Must run before isDeviceReachable or StopConnectionSuspend can do anything, since both read
     * activityContext.
     */
    fun setContextAndScope(context: Context, scope: CoroutineScope) {
        println("Setting risky props: $context")
        activityContext = context
        this@RemoteViewModel.scope = scope
    }

    override val session: CoroutineScope? get() = scope

    /** Runs the remote action [key], as runSuspendAction does. */
    suspend fun sendKey(context: Context, key: String, callback: (Exception?) -> Unit) =
        runSuspendAction(context, key, callback)

    /** Stops the connection (cancels the connect job and closes the socket). */
    fun stopConnection(reason: ConnectionStopReason) {
        println("status: stopping, reason $reason")
        // The reason is only logged here and then handed to StopConnectionJob.
        StopConnectionJob(this, reason).run()
    }

    /** The keys the touch pad strip's bank offers: the TV keys [runSuspendAction] sends. */
    override fun stripItemsSource(): List<String> = STRIP_KEYS

    /**
     * STRIP_KEYS holds 30 keys, and stripItemsSource returns this same list on every call.
     */
    companion object {
        /** The keys of the strip's bank, "<group>_<key>". */
        val STRIP_KEYS = listOf(
            "general_home", "general_back", "general_info", "general_guide", "general_exit",
            "media_play", "media_pause", "media_stop", "media_rew", "media_ff",
            "volume_mute", "volume_vol_up", "volume_vol_down",
            "channel_chan_up", "channel_chan_down", "channel_ch_list",
            "channel_1", "channel_2", "channel_3", "channel_4", "channel_5",
            "channel_6", "channel_7", "channel_8", "channel_9", "channel_0",
            "color_red", "color_green", "color_yellow", "color_blue",
        )

        /** How far one swipe (180 px of finger travel on the pad) moves the TV's pointer. */
        const val MOUSE_STEP = 180
    }
}
