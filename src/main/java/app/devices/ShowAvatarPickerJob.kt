/*
 * Builds a text search view filled with the device and its nickname, loads the avatar items and
 * preselected position into its adapter, and shows it inside the given layout with the caller's
 * callback attached.
 */
package app.devices

import androidx.constraintlayout.widget.ConstraintLayout
import app.devices.dialogs.CallbackHolder
import app.devices.dialogs.TextSearchView
import app.discovery.ServiceSearcher
import app.list.ListItem
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import java.util.LinkedList

internal class ShowAvatarPickerJob(
    private val layout: ConstraintLayout,
    private val selectedAvatar: Int?,
    private val items: LinkedList<ListItem>,
    private val device: SavedContactableDevice,
    private val callback: CallbackHolder) {

    fun show() {
        val searchView = TextSearchView(layout.context).apply {
            this.device = this@ShowAvatarPickerJob.device
            binding.nicknameTv.setText(this@ShowAvatarPickerJob.device.nickname)
            adapter.let {
                it.items = this@ShowAvatarPickerJob.items
                it.selectedPosition = selectedAvatar
                // A full refresh is used because the whole item list and the selection are
                // replaced at once.
                it.notifyDataSetChanged()
            }
            ServiceSearcher.instance.stopSearch(false)
        }
        // The callback is set after the apply block, but before the view is shown.
        searchView.callback = callback
        searchView.showIn(layout)
    }
}
