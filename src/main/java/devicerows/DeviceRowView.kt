package devicerows

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import kotlinx.coroutines.CoroutineScope

/** A row of the saved devices: edited or picked by a tap, and able to show a device's actions. */
abstract class DeviceRowView(context: Context) : ConstraintLayout(context) {
    abstract val device: Any?
    abstract val isEditing: Boolean
    abstract val callback: Callback?

    /** The scope the row's actions run in, while the row is shown. */
    abstract val scope: CoroutineScope?

    /** Shows the actions of [device] in [layout], the layout the row sits in. */
    abstract fun showActions(layout: ConstraintLayout, device: SavedContactableDevice, context: Context)

    /**
     * Both calls pass the row, so one listener can serve every row and still tell them apart.
     */
    interface Callback {
        fun onEditDevice(row: DeviceRowView, device: SavedContactableDevice)
        fun onSelectDevice(row: DeviceRowView, device: SavedContactableDevice)
    }
}
