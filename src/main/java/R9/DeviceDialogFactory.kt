package R9

import android.content.Context
import app.error2.RemoteBtnClickDelegate
import app.util3.AppUtils
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import device.details.BottomDeviceDetailsView

/** Makes the dialog of the connected device: the device view the search screen shows ([AppUtils.bindDeviceCell]). */
object DeviceDialogFactory {
    /** The dialog of [device]; [delegate] gives it the screen's scope and keeps it while it is shown. */
    @JvmStatic
    fun create(context: Context, device: ContactableDevice, isDragging: Boolean, searchCycles: Int, delegate: RemoteBtnClickDelegate): BottomDeviceDetailsView =
        AppUtils.bindDeviceCell(context, device, isDragging, searchCycles, delegate)
}
