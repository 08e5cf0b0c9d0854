/*
 * Adapter showing each recent app as an item_app row with a name and icon. Every row shares one
 * click dispatcher and carries its position in the view tag.
 */
package app.allapps

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickDispatcher
import app.model.ListItem
import app.util.formatDisplayName
import com.bravovik.remoteforsamsung.R
import com.bumptech.glide.Glide
import databinding.ItemAppBinding

/** The strip of recently opened TV apps; a tap opens the app again. */
class ConnectLastDeviceContinuation(var fragment: AllAppsFragment?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order; callers that change this list must call notifyDataSetChanged, as
     * addRecentApp does.
     */
    var items = ArrayList<ListItem>()

    /** The page the taps go to. */
    val listener: AllAppsFragment?
        get() = fragment

    /**
     * One dispatcher serves every row, so rows differ only by the tag set when bound.
     */
    private val clickListener = ClickDispatcher(this, 29)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AppViewHolder(ItemAppBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as AppViewHolder).binding
        val app = items[position]
        // Underscores in the key become spaces before formatting, so "my_app" is formatted from
        // "my app"; a null key gives an empty name.
        binding.title.text = formatDisplayName(app.key.orEmpty().replace("_", " "))
        val icon = app.icon
        // A null icon shows the placeholder image, so a recycled row keeps no old icon.
        if (icon != null) {
            Glide.with(binding.iv).`as`(Drawable::class.java).load(icon).circleCrop().into(binding.iv)
        } else {
            binding.iv.setImageResource(R.drawable.cast_placeholder_icon)
        }
        // The position is tagged with a "_3" suffix, so the fifth row gets "4_3".
        holder.itemView.tag = "${position}_3"
        holder.itemView.setOnClickListener(clickListener)
    }
}
