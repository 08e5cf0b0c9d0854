package ui.dialog.choice

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChoiceItemBinding

/** Row of the choice list. */
class ChoiceViewHolder(val binding: ChoiceItemBinding) : RecyclerView.ViewHolder(binding.root)
