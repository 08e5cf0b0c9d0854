package app.devicelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemAvailableDeviceBinding
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice

/**
 * ContactableDeviceAdapter is a RecyclerView adapter that lists the devices the user can connect to.
 *
 * Each item shows the device's name. Clicking an item opens a connection to the device and clicking
 * its options button shows the device's dialog; both are handed to the [host].
 *
 * @param host The host that handles the device clicks.
 */
class ContactableDeviceAdapter(
    val host: DeviceListHost?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Item tags store positions in this list, so it must change only together with a notify call.
     */
    val deviceList = ArrayList<ContactableDevice>()

    /** The same list as [deviceList]. */
    val devices: ArrayList<ContactableDevice>
        get() = deviceList
    val itemClickListener = DeviceClickListener(this, 0)
    val buttonClickListener = DeviceClickListener(this, 1)

    override fun getItemCount(): Int = deviceList.count()
    /**
     * The position is stored in the tags of both the row and the options button for
     * DeviceClickListener to read.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder as ContactableDeviceViewHolder) {
        with(deviceList.get(position)) {
            binding.nameTv.text = name
            binding.optionsIv.tag = position
            binding.itemLayout.tag = position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ContactableDeviceViewHolder(ItemAvailableDeviceBinding.inflate(LayoutInflater.from(parent.context), parent)).apply {
            // The listeners are shared by all rows and set once per view holder; the tag tells
            // which row was clicked.
            binding.optionsIv.setOnClickListener(buttonClickListener)
            itemView.setOnClickListener(itemClickListener)
        }
}
