package groupholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of a child row of a collapsible list. */
open class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view)
