/*
 * Caches the title and URL text views of a link row, looked up once when the holder is built.
 */
package devicedetails

import android.view.View
import android.widget.TextView
import com.bravovik.remoteforsamsung.R
import groupholder.SectionViewHolder

class ServiceLinkViewHolder(view: View) : SectionViewHolder(view) {
    val title: TextView = itemView.findViewById(R.id.title_tv)
    val url: TextView = itemView.findViewById(R.id.details_item_link_url_tv)
}
