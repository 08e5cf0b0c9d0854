package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of a child row inside a group. */
abstract class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
