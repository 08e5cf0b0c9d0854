package app.devicelist

import android.view.View
import app.connect.DeviceSource
import com.bravovik.remoteforsamsung.search.SearchActivityNew

/**
 * DeviceClickListener handles clicks on the items of a [ContactableDeviceAdapter].
 *
 * The clicked view's tag holds the position of the device in the adapter's list.
 *
 * @param adapter The [ContactableDeviceAdapter] that holds the devices and the host.
 * @param viewType An integer flag determining the type of click action:
 * - `0`: Open a connection to the device.
 * - any other value: Show the device's options dialog.
 */
class DeviceClickListener(
    private val adapter: ContactableDeviceAdapter,
    private val viewType: Int
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // The tag is read as an Int without a check, so a view with no position tag throws.
        when (viewType) {

            // region Connect
            0 -> adapter.host?.apply {
                val _devices = adapter.deviceList
                // The index is not range-checked; a tag left over from an older list can fall
                // outside it.
                val device = _devices[v.tag as Int]

                // open the connection
                (this as SearchActivityNew).openConnection(device, true, DeviceSource.AVAILABLE_DEVICE)
            }
            // endregion

            // region ShowOptions
            else -> adapter.host?.apply {
                val _devices = adapter.deviceList
                val device = _devices[v.tag as Int]
                (this as SearchActivityNew).showDeviceDialog(device)
            }
            // endregion
        }
    }
}
