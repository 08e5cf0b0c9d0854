/*
 * Serves as a dialog action that starts ForgetDeviceJob in the search activity's lifecycle scope;
 * the dialog argument itself is not used.
 */
package app.discovery

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import app.multiplex.MultiHandler
import ui.dialog.ActionDialogView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchForgetDeviceAction(
    val controller: MultiHandler,
    val forget: Boolean,
    val device: SavedContactableDevice,
    val layout: ConstraintLayout
) : (ActionDialogView) -> Unit {
    override fun invoke(dialog: ActionDialogView) {
        // The cast throws ClassCastException if the controller's target is not a
        // SearchActivityNew.
        val activity = this.controller.target as SearchActivityNew
        activity.javaClass
        val lifecycleScope = activity.lifecycleScope ?: return
        val forgetJob = ForgetDeviceJob(this.forget, this.device, this.controller, this.layout)
        // Work launched in lifecycleScope is cancelled when the activity is destroyed; it starts
        // on IO, and the job moves to Main for the dismissal.
        lifecycleScope.launch(Dispatchers.IO) {
            forgetJob.run()
        }
    }
}
