/*
 * Caches the title and value text views of a text row, looked up once when the holder is built.
 */
package devicedetails

import android.view.View
import android.widget.TextView
import com.bravovik.remoteforsamsung.R
import groupholder.SectionViewHolder

class ServiceTextViewHolder(view: View) : SectionViewHolder(view) {
    val title: TextView = itemView.findViewById(R.id.title_tv)
    val value: TextView = itemView.findViewById(R.id.details_item_text_field_value_tv)
}
