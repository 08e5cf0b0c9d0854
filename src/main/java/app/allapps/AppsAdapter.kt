/*
 * Binds the rows of the all-apps list. items holds the rows shown; pendingItems holds the full
 * list the fragment saves before search and copies back in restoreItems. Each row shows the item's
 * key with underscores turned into spaces. When the host has a context, its icon is picked in
 * order: the item's own icon bytes, then a drawable resource named by resolveIconName, then a
 * shared oval placeholder. Every row gets the same click listener, and its position plus the icon
 * name, or null, go to applyItemTag.
 */
package app.allapps

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.clicks.ClickDispatcher
import databinding.ItemAppBinding
import app.model.ListItem
import app.util.formatDisplayName
import app.util3.AppUtils.Companion.setCellTag as applyItemTag
import app.util3.AppUtils.Companion.toAppTag as resolveIconName
import com.bravovik.remoteforsamsung.R
import kotlin.random.Random

class AppsAdapter(var fragment: AllAppsHost?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<ListItem>()
    var pendingItems: List<ListItem> = ArrayList()

    /** The full list, kept while the search filters the rows. */
    val appList: List<ListItem>
        get() = pendingItems

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun add(apps: List<ListItem>) {
        items.addAll(apps)
        notifyDataSetChanged()
    }

    /** The page the taps go to. */
    val listener: AllAppsHost?
        get() = fragment

    /**
     * One listener serves every row and is re-attached on each bind.
     */
    private val clickListener = ClickDispatcher(this, 27)
    /**
     * Built on first use by OvalDrawableFactory.DEFAULT_INSTANCE and shared by every placeholder
     * row; only the view's alpha differs per row.
     */
    private val placeholderDrawable by lazy(OvalDrawableFactory.DEFAULT_INSTANCE)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as AppViewHolder
        val app = items[i]
        val binding = viewHolder.binding

        // Requires a non-null key; "my_tv_app" becomes "my tv app" before formatDisplayName.
        binding.title.text = formatDisplayName(app.key!!.replace("_", " "))

        val appImage = binding.iv
        val host = fragment
        // Set only when a real icon was loaded
        var itemTag: String? = null
        // With no host or no context, the recycled row keeps whatever image it had and gets a null
        // tag.
        if (host != null) {
            val ctx = host.getContext()
            if (ctx != null) {
                val iconName = resolveIconName(app.key)
                val iconBytes = app.icon
                // Icon bytes take priority over any bundled drawable and are drawn circle-cropped.
                if (iconBytes != null) {
                    com.bumptech.glide.Glide.with(ctx)
                        .`as`(Drawable::class.java)
                        .load(iconBytes)
                        .circleCrop()
                        .into(appImage)
                    itemTag = iconName
                } else {
                    val id = ctx.resources.getIdentifier(iconName, "drawable", ctx.packageName)
                    // getIdentifier returns 0 when no drawable has that name.
                    if (id == 0) {
                        // No bundled icon: placeholder with a random alpha
                        com.bumptech.glide.Glide.with(ctx).clear(appImage)
                        appImage.setImageDrawable(placeholderDrawable)
                        // nextFloat is in [0, 1), so alpha falls in [0.5, 1); 0.4 gives 0.7.
                        appImage.alpha = 0.5f + Random.nextFloat() * 0.5f
                    } else {
                        com.bumptech.glide.Glide.with(ctx)
                            .load(id)
                            .into(appImage)
                        // Resets an alpha left by a placeholder that this recycled view showed
                        // before.
                        appImage.alpha = 1f
                        itemTag = iconName
                    }
                }
            }
        }

        applyItemTag(viewHolder.itemView, i, itemTag)
        viewHolder.itemView.setOnClickListener(clickListener)
    }

    /**
     * The row root must be a ConstraintLayout, and a missing image or text child throws
     * NullPointerException naming the resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
        val clickLayout = v as ConstraintLayout
        val id = ViewBindings.findChildViewById<AppCompatImageView>(v, R.id.app_image_view)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.app_image_view)}")

        val txt = ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatTextView>(v, R.id.apps_text_view)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.apps_text_view)}")

        val binding = ItemAppBinding(clickLayout, id, txt)
        return AppViewHolder(binding)
    }
}
