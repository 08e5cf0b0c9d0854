/*
 * Shows list items as image rows and reports taps to a DeviceCallback. Binding loads each image
 * with Glide, tags the row with its position and highlights the selected row. The shared click
 * listener reads that tag back and passes the position and the whole list to the callback.
 */
package app.devices.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemAvatarBinding
import app.model.ListItem
import com.bumptech.glide.Glide
import com.bravovik.remoteforsamsung.R
import java.util.LinkedList

internal class DeviceListAdapter(val callback: DeviceCallback) :
    RecyclerView.Adapter<ItemViewHolder>() {

    var items = LinkedList<ListItem>()
    var selectedPosition: Int? = null
    /**
     * The cast needs the Int tag that binding sets on the row.
     */
    private val itemClickListener: (v: View) -> Unit = {
        callback.itemClicked(it.tag as Int, items)
    }


    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        item.image?.let {
            Glide.with(holder.itemView)
                .load(it)
                .into(holder.binding.itemIv)

            holder.binding.root.tag = position

            // With selectedPosition 2, only the row at position 2 gets the selected background,
            // and every other row clears its background.
            if (selectedPosition == null || selectedPosition != position)
                holder.binding.itemRoot.background = null
            else
                holder.binding.itemRoot.setBackgroundResource(R.drawable.selected_item_background)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_avatar, parent, false)
        val binding = ItemAvatarBinding.bind(view)
        binding.itemRoot.setOnClickListener(itemClickListener)
        return ItemViewHolder(binding)
    }
}
