package R9

import android.content.Context
import app.error2.RemoteBtnClickDelegate
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import devices.DevicesOverlayView

/** Makes the dialog of the connected device. */
object DeviceDialogFactory {
    /**
     * The dialog of [device]; [showDetails] opens its details list, [kind] is the dialog's mode and
     * [delegate] takes its events.
     */
    @JvmStatic
    fun create(context: Context, device: ContactableDevice, showDetails: Boolean, kind: Int, delegate: RemoteBtnClickDelegate): DevicesOverlayView {
        val dialog = DevicesOverlayView(context)
        dialog.device = device
        dialog.showDetails = showDetails
        dialog.mode = kind
        dialog.delegate = delegate
        return dialog
    }
}
