package app.devicelist

import android.view.View
import app.connect.DeviceSource
import com.bravovik.remoteforsamsung.search.SearchActivityNew

/**
 * SavedDeviceClickListener handles clicks on the items of a [SavedDeviceAdapter].
 *
 * The clicked view's tag holds the position of the device in the saved device list.
 * Clicks without a position tag, or on a missing device, are ignored.
 *
 * @param adapter The [SavedDeviceAdapter] that holds the saved devices and the host.
 * @param viewType An integer that defines the interaction mode:
 *                  - `0`: Connect to the device.
 *                  - Any other value: Show the device's options dialog.
 */
class SavedDeviceClickListener(
    private val adapter: SavedDeviceAdapter,
    private val viewType: Int
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (viewType) {

            // region Connect
            0 -> adapter.apply {
                (v.tag as? Int)?.let { index ->
                    adapter.deviceList.devices?.let { devices ->
                        devices[index]?.let { device ->
                            host?.apply {
                                (this as SearchActivityNew).openConnection(device, false, DeviceSource.SAVED_DEVICE)
                            }
                        }
                    }
                }
            }

            // endregion
            else -> adapter.apply {
                (v.tag as? Int)?.let { index ->
                    adapter.deviceList.devices?.let { devices ->
                        devices[index]?.let { device ->
                            host?.apply {
                                (this as SearchActivityNew).showDeviceDialog(device)
                            }
                        }
                    }
                }
            }
        }
    }
}
