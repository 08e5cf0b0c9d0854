/*
 * A RecyclerView adapter that inflates rows through a caller-supplied binding factory and lets
 * listener fill each row. addItem in the companion only edits the lists and selection fields and
 * sends no change notifications. onBindViewHolder then works out each row's flags from
 * selectedItem and selectedItems. Every row shares one ClickDispatcher.
 */
package app.ui.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.clicks.ClickDispatcher

class SelectableAdapter(
    val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    val onSelectedChanged: RecyclerViewProvider
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<Any?>()
    var selectedPosition = 0
    var listener: ItemBinder? = null
    var selectedItem: Any? = null
    val selectedItems = arrayListOf<Any?>()
    val clickListener =
        ClickDispatcher(this, 23)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardView = holder as SelectionViewHolder
        val item = items[position]

        // Compares with equals, so every item equal to selectedItem is drawn as selected.
        val isSelected = if (item == selectedItem) 1 else 0
        // Rows other than the last get a zero bottom margin; the last row keeps its layout margin.
        if (position != items.size - 1) (cardView.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            0
        // For example, position 3 when selected gives the tag "3_1", and "3_0" when not.
        cardView.itemView.tag =
            "position_isSelected".replace("position", "$position").replace("isSelected", "$isSelected")

        val isSelectedItem = selectedItems.contains(item)
        // With no listener set, rows are inflated but never filled.
        listener?.bind(cardView, item, isSelected != 0, isSelectedItem)
        cardView.itemView.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = bindingInflater(inflater, parent, false)
        return SelectionViewHolder(binding)
    }

    companion object {
        fun addItem(
            adapter: SelectableAdapter,
            item: Any?,
            select: Boolean,
            position: Int? = null,
            isMultipleSelection: Boolean = false
        ) {
            // A null position appends; an index beyond the list size makes ArrayList.add throw.
            val index = position ?: adapter.items.size
            adapter.items.add(index, item)
            if (select) {
                // Stored one past the index, so inserting at 0 records 1.
                adapter.selectedPosition = index + 1
                adapter.selectedItem = item
            }
            // Independent of select, and the same item can be added more than once.
            if (isMultipleSelection) adapter.selectedItems.add(item)

        }
    }
}
