/*
 * When the flag is false, removes a saved device by id from the repository on the IO dispatcher,
 * then dismisses the device details view on the main dispatcher in every case.
 */
package app.discovery

import androidx.constraintlayout.widget.ConstraintLayout
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import app.multiplex.MultiHandler
import app.devices2.RemoveSavedDeviceAction
import app.devices2.SavedDevicesRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForgetDeviceJob(
    val forget: Boolean,
    val device: SavedContactableDevice,
    val controller: MultiHandler,
    val layout: ConstraintLayout
) {
    suspend fun run() {
        if (!this.forget) {
            val savedDevicesRepo = SavedDevicesRepo.instance
            val id = this.device.id
            savedDevicesRepo.javaClass
            withContext(Dispatchers.IO) {
                RemoveSavedDeviceAction(savedDevicesRepo, id)()
            }
        }
        val dismissAction = DismissDeviceDialogJob(this.controller, this.layout)
        // Dismissal touches views, so it is switched to Main even though LaunchForgetDeviceAction
        // starts this job on IO.
        withContext(Dispatchers.Main) {
            dismissAction.run()
        }
    }
}
