/*
 * Fills a RecyclerView with strings, one row per item. Each row gets its position as tag and its
 * text forced left-to-right and left-aligned. The listener's bind hook, read from a
 * ListDialogView, may then restyle it.
 */
package ui.dialog.choice

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StringItemBinding
import com.bravovik.remoteforsamsung.R

class StringListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ListDialogListener? = null
    val items = arrayListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.string_item, parent, false)
        val binding = StringItemBinding.bind(view)
        return StringViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StringViewHolder
        val stringItem = items[position]
        val binding = viewHolder.binding
        binding.root.tag = position
        binding.label.text = stringItem
        binding.label.textDirection = View.TEXT_DIRECTION_LTR
        // Gravity.LEFT is absolute, unlike START, so labels stay on the left even in right-to-left
        // layouts.
        binding.label.gravity = Gravity.LEFT
        listener?.let {
            (it as ListDialogView).userOnBindViewHolder?.invoke(binding, stringItem)
        }
    }
}
