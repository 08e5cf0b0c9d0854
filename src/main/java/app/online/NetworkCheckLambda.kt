/*
 * Handles a dialog callback for the smart online container activity, with the mode choosing the
 * branch. Mode 0 shows the given info dialog with a task listener, but only when the active
 * network has Wi-Fi transport. Any other mode starts the activity observing its connection.
 */
package app.online

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.dialog.show
import app.instructions.TaskRunnable
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import app.ui.banner2.InfoDialog
import ui.dialog.ActionDialogView

class NetworkCheckLambda(
    private val mode: Int,
    private val activity: SmartOnlineContainerActivity
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {

        when(mode) {
            0 -> {
                val it: InfoDialog = p1 as InfoDialog
                val ctx: Context = activity
                val connManager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // When there is no active network, the capabilities are null and the dialog stays
                // hidden.
                val networkCapabilities = connManager.getNetworkCapabilities(connManager.activeNetwork)

                if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                    //we're connected to wifi

                    it.show(listener = TaskRunnable(
                        activity, 18
                    ))
                }
            }
            else -> {
                (p1 as ActionDialogView)
                activity.observeConnection()
            }
        }

    }
}
