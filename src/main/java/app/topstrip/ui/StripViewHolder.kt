package app.topstrip.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row of the strip or of the key bank, with its binding. */
class StripViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    /** Runs when the click animation of the row ends. */
    fun dummy() {}
}
