/*
 * Holds a row's view binding and passes its root view to RecyclerView.
 */
package app.ui.selection

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class SelectionViewHolder(val viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
