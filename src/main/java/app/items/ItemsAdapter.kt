/*
 * Adapts a list of untyped items to RecyclerView rows, inflating the same row layout for every
 * view type and sending all row clicks through one ClickDispatcher built with this adapter. The
 * list is a public field, so whoever fills it must also notify the adapter.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickDispatcher
import com.bravovik.remoteforsamsung.R

class ItemsAdapter(val listener: ItemsListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nothing in this class adds to the list; getItemCount reads its size directly.
     */
    val items = arrayListOf<Any>()
    private val clickListener = ClickDispatcher(this, 6)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ItemViewHolder
        val item: Any = items[position]
        // no bindable item type is left, so this cast always fails
        item as Nothing
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_feature_or_action, parent, false)
        val holder = ItemViewHolder(view)
        val ivIcon: TextView = view.findViewById(R.id.tvStripItemText)
        val tvName: TextView = view.findViewById(R.id.tvStripItemText2)
        val cbChecked: CheckBox = view.findViewById(R.id.cbStripItemChecked)

        // The listener is attached once, when the holder is created, so recycled holders keep it
        // across rebinds.
        holder.itemView.setOnClickListener(clickListener)
        return holder
    }

}
