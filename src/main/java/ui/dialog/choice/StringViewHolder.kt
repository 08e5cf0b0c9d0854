package ui.dialog.choice

import androidx.recyclerview.widget.RecyclerView
import app.databinding.StringItemBinding

/** Row of the string list. */
class StringViewHolder(val binding: StringItemBinding) : RecyclerView.ViewHolder(binding.root)
