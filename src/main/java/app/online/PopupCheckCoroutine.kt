package app.online

import app.connection.ConnectionStatusView
import app.connection2.ConnectingToDeviceState
import app.connection2.ProgressState
import app.status.StatusCallback
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun checkPopup(activity: SmartOnlineContainerActivity) {
    withContext(Dispatchers.Main) {
        // Ads are loaded on the main thread before the wait begins.
        loadAds(activity)
    }
    val connectionStatusView = ConnectionStatusView(activity)
    connectionStatusView.callback = StatusCallback(activity, 17)

    println("Waiting a bit before popping anything...")
    // The wait gives a fast connection time to finish so the status popup does not appear for
    // nothing.
    delay(2500)
    println("Checking if to pop...")

    // The popup is shown only when the app is still connecting (the connect's progress follows
    // ConnectingToDeviceState at once), no resume is pending and the activity is still alive.
    val state = activity.viewModel.uiState.value
    if ((state !is ConnectingToDeviceState && state !is ProgressState) ||
        activity.resumePending || activity.isDestroyed
    ) {
        println("No popping!")
        return
    }

    // the first flag keeps its default value
    activity.pop(connectionStatusView, cancelable = true)
}

/** Starts loading the screen's interstitial ad, without showing it once it is loaded. */
private fun loadAds(activity: SmartOnlineContainerActivity) {
    activity.interstitialManager?.loadAd(false)
}
