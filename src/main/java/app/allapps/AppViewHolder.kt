/*
 * Row holder keeping the inflated app item binding for its adapter.
 */
package app.allapps

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemAppBinding

class AppViewHolder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)
