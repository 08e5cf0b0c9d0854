/*
 * Shows device detail groups as collapsible sections whose children are link or text rows. Each
 * child row gets both click listeners and a tag made of the group id and item id joined by
 * tagSeparator. parseTag splits the tag back apart so the listeners can find the group and entry
 * for a tapped view.
 */
package devicedetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravovik.remoteforsamsung.R
import app.clicks.ClickDispatcher
import app.adapters.GroupedItemAdapter
import groupholder.ItemViewHolder
import groupholder.SectionViewHolder
import groupmodel.HelpItemBase

class DeviceDetailsAdapter(val listener: ConnectionListener?) : GroupedItemAdapter(emptyList()) {

    /**
     * Must not appear inside an id, or parseTag sees more than two parts.
     */
    private val tagSeparator = "|*|"
    private val clickListener: View.OnClickListener =
        ClickDispatcher(
            this,
            9
        )
    private val longClickListener: View.OnLongClickListener =
        GroupLongClickListener(this)

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // 35 builds a link row and 34 a text row; any other type throws.
        val holder = when (viewType) {
            35 -> {
                val view =
                    inflater.inflate(R.layout.details_item_link, parent, false)
                ServiceLinkViewHolder(view)
            }

            34 -> {
                val view =
                    inflater.inflate(R.layout.details_item_text_field, parent, false)
                ServiceTextViewHolder(view)
            }

            else -> throw IllegalArgumentException("Invalid child view type")
        }

        // All child rows share these listeners, which tell rows apart only by the tag set on bind.
        holder.itemView.setOnLongClickListener(longClickListener)
        holder.itemView.setOnClickListener(clickListener)
        return holder
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup): ItemViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.details_collapsible_group, parent, false)
        return CollapsibleGroupViewHolder(view)
    }

    override fun onBindChildViewHolder(
        holder: SectionViewHolder,
        group: HelpItemBase,
        position: Int,
        relativePosition: Int
    ) {
        val item = group.items[position] as DeviceDetailsComponentsItem
        // Fields are filled only when the holder and item kinds match; a mismatch leaves the row's
        // previous text.
        when (holder) {
            is ServiceLinkViewHolder -> {
                if (item is DeviceDetailsServiceLinkItem) {
                    holder.title.text = item.itemTitle
                    holder.url.text = item.url
                }
            }

            is ServiceTextViewHolder -> {
                if (item is DeviceDetailsServiceTextItem) {
                    holder.title.text = item.itemTitle
                    holder.value.text = item.value
                }
            }
        }

        val groupId = if (group is DeviceDetailsComponentsItem) group.id else null
        // Groups that are not DeviceDetailsComponentsItem fall back to the shared "default" tag
        // prefix.
        val tag = if (groupId == null) {
            println("Warning: the group ${group.title} doesn't have an id! You'll have some issues with the onclicks!")
            "default"
        } else {
            groupId
        }

        // For example, group "g1" and item "i7" give "g1|*|i7".
        holder.itemView.tag = "${tag}${tagSeparator}${item.id}"
    }

    override fun onBindGroupViewHolder(
        holder: ItemViewHolder,
        groupPosition: Int,
        group: HelpItemBase
    ) {
        holder as CollapsibleGroupViewHolder
        group as DeviceDetailsCollapsibleGroup
        // The expanded state is looked up by the group's index in the section controller's list.
        val sectionIndex = sectionController.sectionIndex
        val sectionPos = sectionIndex.sections.indexOf(group)
        val expanded = sectionIndex.expanded[sectionPos]
        holder.title.text = group.title
        // Expanded groups turn the arrow to 270 degrees; collapsed ones leave it at 0.
        holder.arrow.rotation = if (expanded) 270f else 0f
    }

    /**
     * Returns null when the tag is missing, is not a String, or does not split into exactly two
     * parts; otherwise returns the group id and the entry id.
     */
    fun parseTag(view: View): Pair<String, String>? {
        val id = view.tag as? String

        if (id == null) {
            return null
        }

        // Split the ID into components
        val parts = id.split(tagSeparator)

        // Ensure we have exactly 2 parts
        if (parts.size != 2) {
            println("Tag format is incorrect. Tag: $id")
            return null
        }

        val conId = parts[0]
        val entryId = parts[1]

        return Pair(conId, entryId)
    }
}
