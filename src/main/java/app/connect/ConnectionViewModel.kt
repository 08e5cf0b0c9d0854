/*
 * Runs a connection attempt to App.currentDevice as a state machine: transitionTo stores the new
 * ConnectionState, posts screen states to stateLiveData and starts the step for it, mostly in
 * viewModelScope coroutines. DISCONNECTED checks Wi-Fi and starts discovery. It then goes to
 * CONNECTED if the device was seen, or to FAILED, which wakes the device and cycles through
 * RECONNECTING. As ServiceSearcher's delegate it records sightings and can pull a waiting FAILED
 * back to DISCONNECTED, while connectJob and activeJob hold the connect and timeout coroutines.
 */
package app.connect

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cast.media.StatusObserver
import app.connection2.ConnectionStopReason
import app.connection2.UiConnecting
import app.connection2.UiError
import app.connection2.UiInitial
import app.connection2.UiReady
import app.connection2.UiReset
import app.connection2.UiRetry
import app.connection2.ConnectionEvent as UiState
import app.connection3.RemoteViewModel
import app.discovery.DiscoveryDelegate
import app.connection2.UpdateStatusEvent
import kotlinx.coroutines.delay
import app.discovery.ServiceSearcher
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import com.bravovik.remoteforsamsung.connect.ConnectionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.discovery2.UuidHolderBase as FoundService
import app.discovery2.MacAddressService as MacService
import state.ConnectionState
import wakeonlan.WakeOnLan
import platform.PlatformType
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice

/**
 * When ConnectionViewModelFactoryProvider builds this, activityCallback is the connection screen
 * itself. CONNECTED casts it to ConnectionActivity and resets the screen when it is null.
 */
class ConnectionViewModel(
    application: Application,
    private val activityCallback: ResultCallback?
) : AndroidViewModel(application), DiscoveryDelegate {

    /**
     * Screen states for the activity; starts at UiInitial and is written here through postUiState.
     */
    val stateLiveData = MutableLiveData<UiState>(UiInitial)

    /**
     * Starts at the idle DISCONNECTING value. Because transitionTo skips a state equal to the
     * current one, a first transitionTo(DISCONNECTING) does nothing.
     */
    var currentState: ConnectionState = ConnectionEvent.DISCONNECTING
    @JvmField
    var connectTarget: RemoteViewModel? = null
    var connectJob: Job? = null
    @JvmField
    var activeJob: Job? = null
    /**
     * Set by onSavedDeviceFound and cleared on CONNECTING. DISCONNECTED and wakeUp use it to
     * choose between connecting now and waking the device.
     */
    var discovered = false
    /**
     * Becomes true only after the device's address changed, which keeps DISCONNECTED from starting
     * another scan.
     */
    private var scanStarted = false
    var wasConnected = false
    /**
     * DISCONNECTED resets it to 0 and each RECONNECTING pre-increments it, so the first retry
     * posts UiRetry(1) and the third posts UiRetry(3).
     */
    var retryCount = 1

    private val appContext: Context get() = getApplication<Application>().applicationContext

    @JvmField
    val deviceListener = StatusObserver(this, 1)

    suspend fun stopScanning() {
        // stopSearch is called on the main thread, since callers may be in IO coroutines.
        withContext(Dispatchers.Main) {
            ServiceSearcher.instanceLazy.value.stopSearch(false)
        }
    }

    fun postInitialState() {
        postUiState(UiReset)
    }

    fun cancelPendingJob() {
        activeJob?.cancel()
    }

    /**
     * postValue lets IO coroutines call this. If several states are posted before the main thread
     * runs, observers see only the last one.
     */
    fun postUiState(state: UiState) {
        stateLiveData.postValue(state)
    }

    // ===================== State Machine =====================

    fun transitionTo(newState: ConnectionState) {
        // Connected and ConnectionFailed are data classes, so a second Connected with the same
        // platform is skipped. A new ConnectionFailed carries a new Exception, so it compares
        // unequal and still runs.
        if (currentState == newState) return
        // Stored before the step runs, so nested calls, such as DISCONNECTED moving on to
        // CONNECTED, compare against the new state.
        currentState = newState

        when (newState) {
            ConnectionEvent.CONNECTING -> {
                postUiState(UiConnecting)
                discovered = false
                viewModelScope.launch(Dispatchers.IO) {
                    resetState()
                }
            }

            is Connected -> viewModelScope.launch(Dispatchers.IO) {
                connectPlatform(newState.platformType)
            }

            is ConnectionFailed -> {
                println("---_connectionFailed: called with ${newState.exception.localizedMessage}. Try again? ${newState.tryAgain}")
                postUiState(UiError)
                cancelPendingJob()
                viewModelScope.launch(Dispatchers.Main) {
                    handleConnectionFailed(newState.tryAgain, newState.exception)
                }
            }

            ConnectionEvent.DISCONNECTING -> println("Idle. Doin' nothin'")
            ConnectionEvent.DISCONNECTED -> {
                println("--- _prepareToConnect: Prepare to connect...")
                retryCount = 0
                if (connectTarget == null || App.currentDevice == null) {
                    return postInitialState()
                }

                val connectivityManager =
                    appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val net = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // Only checks that the active network has Wi-Fi transport. With no active network
                // the capabilities are null and the check fails.
                val isOnSameNetwork = net != null && net.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                if (!isOnSameNetwork) {
                    return transitionTo(
                        ConnectionFailed(
                            Exception(appContext.getString(R.string.devices_not_inSameNetwork)),
                            false
                        )
                    )
                }
                postUiState(UiReady)

                // The scan is skipped after an address change and while ServiceSearcher is already
                // searching. Registering this as delegate routes its discovery callbacks to the
                // overrides below.
                if (!scanStarted) {
                    println("_prepareToConnect: Starting scan...")
                    if (!ServiceSearcher.instanceLazy.value.isSearching) {
                        ServiceSearcher.instanceLazy.value.delegate = this
                        ServiceSearcher.instanceLazy.value.getServices(appContext, -1, false, false)
                    }
                }

                // When the scan has only just started, discovered can still be false, so this goes
                // to FAILED to wake the device. A later sighting returns to DISCONNECTED, and this
                // branch then connects.
                if (discovered) {
                    println("_prepareToConnect: toggling connect")
                    transitionTo(ConnectionEvent.CONNECTED)
                } else {
                    println("_prepareToConnect: toggling WakeUp")
                    transitionTo(ConnectionEvent.FAILED)
                }
            }

            // FAILED is the wake-up step here, not the error state; errors arrive as
            // ConnectionFailed.
            ConnectionEvent.FAILED -> {
                println("--- _wakeUp: Trying to wake up and connect!")
                viewModelScope.launch(Dispatchers.IO) { wakeUp() }
            }

            ConnectionEvent.CONNECTED -> {
                println("--- _connect: Starting connect procedure!")

                val context = appContext
                val target = connectTarget
                val connectionActivity = activityCallback as ConnectionActivity?
                val device = App.currentDevice
                if (device == null || target == null || connectionActivity == null || activityCallback == null) {
                    return postInitialState()
                }

                connectJob = viewModelScope.launch(Dispatchers.Main) {
                    runConnect(
                        context,
                        target,
                        connectionActivity,
                        device,
                        activityCallback
                    )
                }
            }

            ConnectionEvent.RECONNECTING -> {
                println("---_tryToReconnect called")
                if (connectTarget == null || App.currentDevice == null) {
                    return postInitialState()
                }
                postUiState(UiRetry(++retryCount))
                println("---_tryToReconnect connection try: $retryCount. Toggle wakeUp")
                // FAILED runs wakeUp again, so waking and reconnecting alternate until discovery
                // or another event moves the state elsewhere.
                transitionTo(ConnectionEvent.FAILED)
            }

            is StopConnection -> {
                println("-------------------------------------------------------------------------")
                println("----------------- Connection stopped. Reason ${newState.reason}! -----------------")
                println("-------------------------------------------------------------------------")
                cancelPendingJob()
                viewModelScope.launch(Dispatchers.IO) { handleStop(newState.reason) }
            }
        }
    }

    suspend fun wakeUp() {
        val target = connectTarget as? RemoteViewModel
        val device = App.currentDevice
        if (target == null || device == null) return
        // Once the device has been discovered, waking is skipped and the reconnect connects at
        // once (keeping the retry count); an unseen device is woken, and the discovery callback
        // moves FAILED back to DISCONNECTED when it shows up.
        if (discovered) {
            println("_wakeUp: Device already discovered. Connecting!")
            return transitionTo(ConnectionEvent.CONNECTED)
        }
        // The callback given to wakeDevice moves to RECONNECTING, which counts a retry and comes
        // back to FAILED.
        WakeOnLan().wakeDevice(target, device) { transitionTo(ConnectionEvent.RECONNECTING) }
        println("_wakeUp: wake up sequence ended!")
    }

    // ===================== Discovery & Status =====================

    override fun onSavedDeviceFound(
        service: FoundService?,
        savedDevice: SavedContactableDevice,
        addressChanged: Boolean
    ) {
        val device = App.currentDevice as? SavedContactableDevice ?: return
        if (device.id != savedDevice.id) return

        // A changed address stops the search and the attempt, and App.currentDevice takes the
        // updated record.
        if (addressChanged) {
            ServiceSearcher.instanceLazy.value.stopSearch(false)
            scanStarted = true
            App.currentDevice = savedDevice
            transitionTo(StopConnection(ConnectionStopReason.DEVICE_ADDRESS_CHANGED))
        } else if (!discovered) {
            discovered = true
            println("Device discovered!")
            if (currentState == ConnectionEvent.FAILED) {
                println("-- Status is wake up! Changing to connect!")
                transitionTo(ConnectionEvent.DISCONNECTED)
            }
        }
    }

    override fun onServiceFound(service: FoundService) {
        val device = App.currentDevice ?: return
        // A service at the device's IP is added, and its MACs are copied onto the device, only
        // when addService returns true.
        if (device.ip == service.host && device.addService(service)) {
            (service as MacService).macs?.let { macs ->
                App.currentDevice?.addMacs(macs, false)
            }
        }
    }

    override fun onScanStatusChanged(status: Int) {
    }

    override fun onDiscoveryEnded() {

    }

    // ===================== Steps run by the state machine =====================

    /** Where the device being connected was picked; set by the screen before connecting. */
    var deviceSource: DeviceSource? = null

    /**
     * JvmName keeps this method from clashing on the JVM with the getter generated for the private
     * appContext property.
     */
    @JvmName("applicationContextOf")
    fun getAppContext(): Context = appContext

    /** The application context, under the name the progress callback uses. */
    fun app(): Context = appContext

    /** The state the connection is in ([currentState]). */
    val state: ConnectionState
        get() = currentState

    /** The screen states, under the name the progress callback posts to. */
    val status: MutableLiveData<UiState>
        get() = stateLiveData

    /** CONNECTING: waits a moment, then prepares to connect (DISCONNECTED). */
    suspend fun resetState() = DelayedStatusUpdate(this)()

    /** Connected: saves the device and reports the connection. */
    suspend fun connectPlatform(platformType: PlatformType) = DeviceSaver(this, platformType)()

    suspend fun handleConnectionFailed(tryAgain: Boolean, exception: Exception) =
        ConnectionFailureHandler(this, tryAgain, exception)()

    /**
     * In transitionTo, activity and callback are the same activityCallback object; the callback is
     * passed on again as a Context.
     */
    suspend fun runConnect(
        context: Context,
        target: RemoteViewModel,
        activity: ConnectionActivity,
        device: ContactableDevice,
        callback: ResultCallback
    ) = ConnectionStarter(this, context, target, activity, device, callback as Context)()

    suspend fun handleStop(reason: ConnectionStopReason) = DisconnectHandler(this, reason)()

    /** Detaches the listener from the target's states, on the main thread. */
    suspend fun waitForDevice() = withContext(Dispatchers.Main) {
        // LiveData.removeObserver must be called on the main thread, hence the switch.
        connectTarget?.stateLiveData?.removeObserver(deviceListener)
    }

    /** Starts the connection timeout as a job of its own, kept in activeJob. */
    fun timeoutHandler(ms: Long) {
        activeJob = viewModelScope.launch { TimeoutHandler(this, ms, this@ConnectionViewModel)() }
        println("Connection timer started!")
    }

    /** The screen comes back after it was stopped while connecting. */
    suspend fun resumeConnection() = AppBackgroundHandler(this)()

    /** A state reported by the target (through deviceListener). */
    fun dispatchAction(state: ConnectionState) = transitionTo(state)

    /**
     * DISCONNECTING only logs, so cancelling just parks the machine in its idle state.
     */
    fun onCancelled() = transitionTo(ConnectionEvent.DISCONNECTING)

    /** The target needs the user to follow instructions (device blocked). */
    suspend fun requestInstructions(result: app.connection2.ConnectionState) = ConnectionResultHandler(this, result)()
}
