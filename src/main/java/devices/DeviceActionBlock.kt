package devices

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import devicerows.DeviceRowView
import kotlinx.coroutines.CoroutineScope

/** A tap on a saved device's row: the row shows the device's actions in [layout]. */
class DeviceActionBlock(
    private val layout: ConstraintLayout,
    private val device: SavedContactableDevice,
    private val row: DeviceRowView,
    private val context: Context,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * showActions does not suspend, so invoke returns once the actions are shown, in the caller's
     * coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        row.showActions(layout, device, context)
    }
}
