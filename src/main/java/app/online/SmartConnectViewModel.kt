/*
 * Runs one connection attempt from the app to the current device. connect works on the main thread
 * and stops early if there is no callback, no RemoteViewModel app state or no current device. It
 * waits briefly and checks for Wi-Fi, then posts connecting and progress states. It runs
 * connectDevice on IO while a sibling coroutine waits out the remote's timeout. onDisconnected,
 * also reachable through disconnectListener, swaps in any saved device, records a
 * DisconnectedState and calls connect again unless the UI shows no Wi-Fi. Device state is shared
 * through App.currentDevice, App.savedDevice and App.appState.
 */
package app.online

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cast.media.StatusObserver
import app.connection2.ConnectingToDeviceState
import app.connection2.ConnectionState
import app.connection2.DisconnectedState
import app.connection2.IdleState
import app.connection2.NoWifiState
import app.connection2.RemoteReadyState
import app.connection2.UpdateConnectionStatusState
import app.connection3.RemoteViewModel
import app.reflect.util.StatusCodes
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmartConnectViewModel(application: Application, private val callback: SmartConnectCallback?) :
    AndroidViewModel(application) {

    companion object {
        /**
         * Gives App.appState only when it is a RemoteViewModel and null otherwise; connect and
         * timeoutDisconnect both read the remote through here.
         */
        fun getConnectedDevice(): RemoteViewModel? {
            val appState = App.appState
            return when (appState) {
                is RemoteViewModel -> appState
                else -> null
            }
        }
    }

    /**
     * Set by connect to the coroutine running timeoutDisconnect, replacing any earlier one.
     */
    var job: Job? = null
    /**
     * Set to a DisconnectedState carrying the exception each time onDisconnected gets past the
     * Wi-Fi check.
     */
    var errorState: ConnectionState? = null
    /**
     * Starts as IdleState and is typed Any so it can hold IdleState, NoWifiState and
     * ConnectingToDeviceState values alike.
     */
    val uiState = MutableLiveData<Any>(IdleState)
    var firstAttempt = true
    val connectionObserver = StatusObserver(this, 4)


    /**
     * Function-typed form of onDisconnected, for places that take an (Exception) -> Unit.
     */
    val disconnectListener: (Exception) -> Unit = {
        onDisconnected(it)
    }

    fun onDisconnected(exception: Exception) {
        StatusCodes.logCrashlytics("SOCA", "disconnected: $exception")
        // if available, switch to the saved device
        App.savedDevice?.let {
            App.currentDevice = it
        }
        // Clearing after the swap means a second disconnect keeps the device now current instead
        // of swapping again.
        App.savedDevice = null

        // While no Wi-Fi is shown, a retry would only land in NoWifiState again, so the disconnect
        // is logged and dropped.
        if (uiState.value == NoWifiState) {
            StatusCodes.logCrashlytics("socvm", "WiFi noted. Ignoring...")
            return
        }
        errorState = DisconnectedState(exception)
        callback?.let {
            // The cast requires the callback to be a SmartOnlineContainerActivity; any other
            // SmartConnectCallback throws ClassCastException here.
            connect(it as SmartOnlineContainerActivity, false)
        }
    }

    fun connect(activityContext: Context, forceReconnect: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            FirebaseCrashlytics.getInstance().log("SOCVM: Again...")
            // Each early return leaves uiState as it was, so a missing callback, remote or device
            // ends the attempt without any visible state.
            if (callback == null) return@launch

            val appContext = getApplication<Application>().applicationContext

            val connectedDevice = getConnectedDevice() ?: return@launch

            val currentDevice = App.currentDevice ?: return@launch

            if (!isActive) return@launch

            // wait just a bit
            delay(150)

            //validate the WiFi exists
            val connectivityManager =
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            val hasWifi = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            // hasWifi is null when there is no active network or no capabilities, and that counts
            // as no Wi-Fi just as false does.
            if (hasWifi != true) {
                uiState.value = NoWifiState
                FirebaseCrashlytics.getInstance().log("socvm: no wifi. noted")
                return@launch
            }

            uiState.value = ConnectingToDeviceState(currentDevice).apply {
                device = currentDevice
            }
            // postValue defers delivery to the main thread, so if both posts are pending together,
            // observers receive only the later progress state.
            connectedDevice.stateLiveData.postValue(RemoteReadyState)
            // A state of the remote, which the connection observer shows as progress.
            connectedDevice.stateLiveData.postValue(
                UpdateConnectionStatusState(
                    appContext.getString(R.string.opToConnect),
                    0f
                )
            )

            val timeoutMillis = connectedDevice.timeoutMs
            // The timeout runs beside the connect; a connected state cancels it.
            job = launch(Dispatchers.IO) {
                timeoutDisconnect(
                    this,
                    timeoutMillis,
                    this@SmartConnectViewModel
                )
            }
            // Blocks the outer coroutine on IO until connectDevice returns, while the timeout
            // child counts down in parallel.
            withContext(Dispatchers.IO) {
                connectDevice(
                    forceReconnect, connectedDevice, currentDevice, activityContext, this@SmartConnectViewModel
                )
            }
        }

    }
}
