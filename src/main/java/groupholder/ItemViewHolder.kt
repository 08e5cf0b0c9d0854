package groupholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of a group row of a collapsible list. */
open class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
