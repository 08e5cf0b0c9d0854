/*
 * Asks the user through an info dialog before stopping the connection. It stops only if the
 * dialog's deferred comes back true while the scope is still active. No dialog is shown when there
 * is no context, when the activity is finishing or destroyed, or when the context is a
 * SmartOnlineContainerActivity.
 */
package app.connection3

import android.app.Activity
import android.content.Context
import app.connection2.PopDialogAction
import app.dialogs.createInfoDialog
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class StopConnectionSuspend(private val viewModel: RemoteViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val context: Context = viewModel.activityContext ?: return
        if (context is Activity) {
            val activity: Activity = context
            if (activity.isDestroyed || activity.isFinishing || context is SmartOnlineContainerActivity) {
                return
            }
        }
        val dismissed = CompletableDeferred<Any?>()
        val infoDialog = createInfoDialog(
            context,
            2131886725,
            2131231249,
            null,
            null
        )
        infoDialog.dialogDidDismissed = DismissCallback(0, dismissed)
        viewModel.stateLiveData.postValue(PopDialogAction(infoDialog, false))
        // Dismissing the dialog completes this with false, which leaves the connection running;
        // only true cancels the connect job and stops the connection.
        val isStopping = dismissed.await() as Boolean?
        if (scope.isActive && isStopping != null && isStopping) {
            println("status: Asked to stop!")
            viewModel.connectionJob?.cancel(null)
            viewModel.connector.connection?.stop()
        }
    }
}
