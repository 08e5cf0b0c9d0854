/*
 * Connects a cast screen on the IO dispatcher, then starts observing its connectivity status. A
 * non-null result from ConnectionListener is passed to the fragment's onError and ends the run
 * before anything is observed.
 */
package app.cast.media

import androidx.lifecycle.MutableLiveData
import app.remote.SettingsActionHandler
import app.connectivity.ConnectionStates
import app.connectivity.ConnectionStatus
import app.connectivity.ConnectivityMonitor
import app.dialogs.createStatusDialog
import com.bravovik.remoteforsamsung.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConnectAndObserveTask {
    suspend fun run(host: CastFragment, holder: ConnectivityMonitor) {
        val error = withContext(Dispatchers.IO) { ConnectionListener().run(host, holder) }
        if (error != null) {
            host.onError(error)
            return
        }
        (holder.source as MutableLiveData<ConnectionStatus>).value = ConnectionStates.IDLE
        (holder.source as MutableLiveData<ConnectionStatus>).observe(host, host.observer)
        val context = host.context
        // The awaiting-connection dialog is shown only while the fragment still has a context and
        // a root layout; otherwise the run ends without it.
        if (context != null) {
            val rootLayout = host.rootLayout
            if (rootLayout != null) {
                val dialog = createStatusDialog(
                    context,
                    R.string.awaiting_connection
                )
                val c = host
                dialog.userOnCancelBtnClick = SettingsActionHandler(c, 3)
                dialog.showDialogIn(rootLayout, true, onDismiss = DialogAction(0, c, context))
            }
        }
    }
}
