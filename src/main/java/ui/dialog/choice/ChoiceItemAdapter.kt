/*
 * Fills a RecyclerView with ListItem rows, one choice row per item, with the item's label. After
 * the default binding, each row goes to the listener's optional bind hook, so the owning dialog
 * can restyle it.
 */
package ui.dialog.choice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickDispatcher
import app.databinding.ChoiceItemBinding
import app.list.ListItem
import com.bravovik.remoteforsamsung.R

class ChoiceItemAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: CustomListDialogListener? = null
    val items = arrayListOf<ListItem>()

    private val itemClickListener: ClickDispatcher = ClickDispatcher(this, 12)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.choice_item, parent, false)
        val binding = ChoiceItemBinding.bind(view)
        return ChoiceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ChoiceViewHolder
        val binding = viewHolder.binding
        val listItem = items[position]
        // Holders are reused across positions, so the tag is rewritten to the current position on
        // every bind.
        binding.root.tag = position
        binding.label.text = listItem.label
        binding.root.setOnClickListener(itemClickListener)
        binding.checkedIV.visibility = if (listItem==null) View.VISIBLE else View.GONE

        // The listener is read as a ChoiceListDialogView to reach its row hook. The hook runs
        // last, so it can override the label set above.
        listener?.let {
            (it as ChoiceListDialogView).userOnBindViewHolder?.invoke(binding, listItem)
        }
    }
}
