package app.clicks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.RemoteSelectItemBinding
import remotes.RemoteEntry

/**
 * Cards of the remote-type picker. A tap reports its entry once; taps are ignored until
 * [canEdit] is set again (the picker does so when it comes back) and while [enabled] is off.
 */
class RemoteSelectAdapter(
    val items: List<RemoteEntry>,
    private val onPicked: (RemoteEntry) -> Unit
) : RecyclerView.Adapter<RemoteSelectAdapter.EntryHolder>() {

    /**
     * Shared by all cards, so one pick locks every card, not just the one tapped.
     */
    var canEdit = true
    var enabled = true

    class EntryHolder(val binding: RemoteSelectItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryHolder =
        EntryHolder(RemoteSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: EntryHolder, position: Int) {
        val entry = items[position]
        holder.binding.remoteTypeTitle.setText(entry.title)
        holder.binding.remoteTypeIcon.setImageResource(entry.icon)
        holder.binding.root.setOnClickListener {
            // canEdit is cleared before reporting, so a quick double tap reports only once. It
            // stays off until the owner sets it true again.
            if (canEdit && enabled) {
                canEdit = false
                onPicked(entry)
            }
        }
    }
}
