/*
 * Holds an ItemAvatarBinding; its root becomes the row's itemView.
 */
package app.devices.dialogs

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemAvatarBinding

internal class ItemViewHolder(val binding: ItemAvatarBinding) : RecyclerView.ViewHolder(binding.root)
