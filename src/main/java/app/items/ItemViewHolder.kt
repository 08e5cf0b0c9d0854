package app.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of one ItemsAdapter row. */
class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
