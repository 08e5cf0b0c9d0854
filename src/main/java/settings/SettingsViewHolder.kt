package settings

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Holds the binding of one settings section. */
class SettingsViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
