/*
 * Holds a collapsible group header row's title text and the arrow whose rotation shows whether the
 * group is expanded.
 */
package devicedetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bravovik.remoteforsamsung.R
import groupholder.ItemViewHolder

internal class CollapsibleGroupViewHolder(view: View) : ItemViewHolder(view) {
    val title: TextView = view.findViewById(R.id.title_tv)
    val arrow: ImageView = view.findViewById(R.id.section_arrow)
}
