package app.help.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.remoteforsamsung.help.HelpSelectionActivity
import databinding.HelpItemBinding
import model.HelpItemBase

/**
 * The help-centre list: one row per entry, showing its title.
 */
class HelpItemsAdapter(
    private val activity: HelpSelectionActivity,
    private val items: List<*>
) : RecyclerView.Adapter<HelpItemsAdapter.ItemHolder>() {

    class ItemHolder(val binding: HelpItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(HelpItemBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.binding.helpItemTitle.text = (items[position] as HelpItemBase).getItemTitle()
    }
}
