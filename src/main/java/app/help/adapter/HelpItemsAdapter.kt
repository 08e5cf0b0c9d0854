package app.help.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickDispatcher
import com.bravovik.remoteforsamsung.help.HelpSelectionActivity
import databinding.HelpItemBinding
import model.HelpItemBase

/**
 * The help-centre list: one row per entry, showing its title; a tapped row (its position as the
 * tag) opens the entry's instructions through [listener] (ClickDispatcher 21).
 */
class HelpItemsAdapter(
    private val activity: HelpSelectionActivity,
    items: List<*>
) : RecyclerView.Adapter<HelpItemsAdapter.ItemHolder>() {

    class Data(val items: List<*>)

    class ItemHolder(val binding: HelpItemBinding) : RecyclerView.ViewHolder(binding.root)

    val data = Data(items)
    val listener: Any? = activity
    private val clickListener = ClickDispatcher(this, 21)

    /**
     * Inflated from the activity's context, detached, so RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(HelpItemBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun getItemCount(): Int = data.items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // Each item must be a HelpItemBase, or the cast throws ClassCastException.
        holder.binding.helpItemTitle.text = (data.items[position] as HelpItemBase).getItemTitle()
        // Set again on every bind, because a recycled row view shows a different position.
        holder.itemView.tag = position
        // One shared listener serves all rows; the row's tag is what tells them apart.
        holder.itemView.setOnClickListener(clickListener)
    }
}
