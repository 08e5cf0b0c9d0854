/*
 * Holds an ItemSavedDeviceBinding; its root becomes the row's itemView.
 */
package app.devicelist

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSavedDeviceBinding

class SavedDeviceViewHolder(val binding: ItemSavedDeviceBinding) : RecyclerView.ViewHolder(binding.root)
