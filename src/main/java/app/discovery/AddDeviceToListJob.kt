/*
 * Adds a discovered host to the search screen's available-devices list, reusing any entry whose ip
 * equals the target host, then passes the chosen entry and the target to
 * activity.updateDeviceInList.
 */
package app.discovery

import android.view.View
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import app.discovery2.UuidHolderBase

class AddDeviceToListJob(
    val activity: SearchActivityNew,
    val target: UuidHolderBase
) {
    suspend fun run() {
        val adapter = this.activity.availableDevicesListAdapter
        // The apply block runs only for a newly built entry, so a reused entry is never inserted
        // twice.
        val toAdd = adapter.devices.find { it.ip == this.target.host } ?: ContactableDevice(
            this.target.label.orEmpty(),
            this.target.ip
        ).apply {
            adapter.devices.add(this)
            // After add, the new item sits at size - 1; for example, a list grown to four items
            // gets index 3.
            adapter.notifyItemInserted(adapter.devices.size - 1)
            val binding = activity.binding
            if (binding.noDevicesContainer.visibility == View.VISIBLE) {
                binding.noDevicesContainer.visibility = View.GONE
                val layoutParams = binding.availableDevicesRV.layoutParams
                // wrap content
                layoutParams.height = -2
                binding.availableDevicesRV.layoutParams = layoutParams
            }
            activity.binding.availableDevicesRV.scrollToPosition(adapter.devices.size - 1)
        }
        activity.updateDeviceInList(toAdd, this.target)
    }
}
