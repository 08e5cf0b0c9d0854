/*
 * Keeps a row's binding so the adapter can reach its views.
 */
package app.video.player

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemMediaBinding

class MediaViewHolder(val binding: ItemMediaBinding) : RecyclerView.ViewHolder(binding.root)
