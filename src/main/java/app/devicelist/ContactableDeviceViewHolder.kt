/*
 * Holds an ItemAvailableDeviceBinding; its root becomes the row's itemView.
 */
package app.devicelist

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemAvailableDeviceBinding

class ContactableDeviceViewHolder(val binding: ItemAvailableDeviceBinding) : RecyclerView.ViewHolder(binding.root)
