/*
 * Marks a saved device as connected in the "my devices" list: it finds the device's adapter
 * position by id, and if a view holder is bound there, it appends the connected string to the
 * nickname and colours the name green.
 */
package app.discovery

import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import app.devicelist.SavedDeviceViewHolder
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

class UpdateSavedDeviceLabelJob(
    val activity: SearchActivityNew,
    val device: SavedContactableDevice
) {
    suspend fun run() {
        val adapter = this.activity.myDevicesListAdapter
        val binding = this.activity.binding
        val recyclerView = binding.myDevicesRV
        val iterator = adapter.deviceList.items
        var index = -1
        // A null item list, or no matching id, leaves index at -1, so nothing changes.
        if (iterator != null) {
            for ((nextIndex, device) in iterator.withIndex()) {
                if (device.id == this.device.id) {
                    index = nextIndex
                    break
                }
            }
        }
        if (index >= 0) {
            // RecyclerView returns null for a position with no bound view, such as a row scrolled
            // off screen, and that row is left untouched.
            val findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(index)
            var holder = if (findViewHolderForAdapterPosition is SavedDeviceViewHolder) {
                findViewHolderForAdapterPosition
            } else {
                null
            }
            if (holder != null) {
                val string = recyclerView.context.getString(R.string.device_status_connected)
                // With nickname "TV", the text becomes "TV (" followed by the connected string and
                // ")".
                holder.binding.run {
                    (nameTv as AppCompatTextView).text = "${this@UpdateSavedDeviceLabelJob.device.nickname} ($string)"
                }
                val colorInt = ContextCompat.getColor(holder.itemView.context, R.color.billing_text_green)
                holder.binding.run {
                    (nameTv as AppCompatTextView).setTextColor(colorInt)
                }
            }
        }
    }
}
