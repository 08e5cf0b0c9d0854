package app.online

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.cast.media.StatusObserver
import app.connection2.ConnectionFailedState
import app.connection2.IdleState
import app.connection3.RemoteViewModel
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import kotlinx.coroutines.Job

/**
 * The connection state of the smart container: [connectionObserver] turns the statuses of the
 * session's connection into the screen states of [isConnectSuccess], which the container observes.
 */
class SmartOnlineViewModel(application: Application) : AndroidViewModel(application) {
    /** Watches the connection for the timeout of a connect. */
    var monitorJob: Job? = null
    val isConnectSuccess = MutableLiveData<Any>(IdleState)
    var lastReportedConnectionStatus: Any? = null
    var isFirstConnection = true
    val connectionObserver = StatusObserver(this, 4)

    var timeoutJob: Job?
        get() = monitorJob
        set(value) {
            monitorJob = value
        }

    /** The screen states, under the name the popup check reads. */
    val stateLiveData: MutableLiveData<Any>
        get() = isConnectSuccess

    /** The screen states, under the name the observer posts to. */
    val liveData: MutableLiveData<Any>
        get() = isConnectSuccess

    /** The connection was lost: the screen shows the failure. */
    fun handleDisconnect(exception: Exception?) {
        monitorJob?.cancel(null)
        val failed = ConnectionFailedState(exception ?: Exception("Disconnected"))
        lastReportedConnectionStatus = failed
        isConnectSuccess.postValue(failed)
    }

    /** Connects again from [activity], back on Wi-Fi; [firstConnection] marks a first connect. */
    fun refresh(activity: SmartOnlineContainerActivity, firstConnection: Boolean) {
        isFirstConnection = firstConnection
        activity.reconnect()
    }

    companion object {
        /** The session of the smart remote, or null when the session is not one. */
        @JvmStatic
        fun remoteViewModel(): RemoteViewModel? = App.appState as? RemoteViewModel
    }
}

/** The connection status of the session, which the container observes. */
val RemoteViewModel.connectionStatus: MutableLiveData<Any>
    get() = stateLiveData
