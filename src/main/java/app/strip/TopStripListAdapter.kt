/*
 * Wraps a StripAdapter to show its items in a grid with title header rows among them.
 * headerPositions maps list rows to headers. getAdapterPosition maps a row to a wrapped item index
 * and listPositionOf does the reverse, and binding, view types and forwarded change events all
 * pass through them. insertAt and remove edit the item list, shift the headers that follow, then
 * re-set the adapter.
 */
package app.strip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.remoteforsamsung.R
import app.topstrip.ui.IdentifiedStripItem as UserStripItem
import app.strip.StripSection as StripHeader
import app.topstrip.ui.StripAdapter
import app.topstrip.ui.StripGroup
import app.topstrip.ui.StripViewHolder
import databinding.HeaderStripBinding
import java.util.HashMap

class TopStripListAdapter(recycleView: RecyclerView, val items: StripAdapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keyed by list row; insertAt and remove change a header's key and its index together.
     */
    val headerPositions = HashMap<Int, StripHeader>()

    /**
     * When false, getItemCount reports no rows at all.
     */
    var enabled: Boolean = true

    /** The headers by row, under the name the bank builder uses. */
    val sections: HashMap<Int, StripHeader> get() = headerPositions

    init {
        // Change events arrive as item indexes and are forwarded with only the start moved to a
        // list row.
        items.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int,
                                            itemCount: Int,
                                            payload: Any?): Unit {
                // Wrapped item positions are shifted past the header rows before being passed on.
                notifyItemRangeChanged(listPositionOf(positionStart), itemCount, payload)
            }

            override fun onItemRangeChanged(positionStart: Int,
                                            itemCount: Int): Unit {
                this@TopStripListAdapter.notifyItemRangeChanged(
                    listPositionOf(positionStart),
                    itemCount
                )
            }

            override fun onItemRangeRemoved(positionStart: Int,
                                            itemCount: Int): Unit {
                this@TopStripListAdapter.notifyItemRangeRemoved(
                    listPositionOf(positionStart),
                    itemCount
                )
            }

            override fun onItemRangeInserted(positionStart: Int,
                                             itemCount: Int): Unit {
                this@TopStripListAdapter.notifyItemRangeInserted(
                    listPositionOf(positionStart),
                    itemCount
                )
            }

            override fun onChanged() {
                notifyDataSetChanged()
            }
        })

        // Throws unless the RecyclerView already has a GridLayoutManager.
        val layoutManager = recycleView.layoutManager

        (layoutManager as GridLayoutManager).spanSizeLookup = GridSpanSizeLookup(this, (layoutManager))
    }

    /**
     * Headers give -1. Other rows lose one for each header whose index is at or below them, so
     * with headers at 0 and 3, row 4 maps to item 2.
     */
    fun getAdapterPosition(pos: Int): Int {
        // -1 marks a header row
        if (headerPositions.containsKey(pos)) {
            return -1
        }

        val keys: kotlin.collections.MutableSet<kotlin.Int> = headerPositions.keys
        val positions = keys.sorted()
        var counter = 0

        for (position in positions) {
            val header = headerPositions[position]!!
            if (header.index > pos) break

            counter--
        }

        return pos + counter
    }

    /**
     * Each header key at or below the running position pushes it one row. The keys go in ascending
     * order so that a push can bring the next header into range: item 2 with headers at 0 and 3
     * becomes 3, then 4.
     */
    private fun listPositionOf(itemPos: Int): Int {
        var pos = itemPos
        for (key in headerPositions.keys.sorted()) {
            if (key <= pos) pos++ else break
        }
        return pos
    }

    override fun getItemCount(): Int {
        if (!this.enabled) return 0
        return items.itemList.size + headerPositions.size
    }

    /**
     * onCreateViewHolder uses the -1 header type to build a header holder.
     */
    override fun getItemViewType(position: Int): Int {
        if (headerPositions.containsKey(position)) {
            return -1
        }

        return items.getItemViewType(getAdapterPosition(position))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit {
        holder as StripViewHolder

        if (holder.binding is HeaderStripBinding) {
            val header = headerPositions[position]!!
            (holder.binding as HeaderStripBinding).label.text = header.title
        } else items.onBindViewHolder(holder, getAdapterPosition(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: StripViewHolder =
            if (viewType == -1) {
                StripViewHolder(HeaderStripBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.header_strip, parent, false)))
            } else {
                items.onCreateViewHolder(parent, viewType) as StripViewHolder
            }

        return holder
    }

    /**
     * Walks the headers from the bottom, moving each non-matching one down a row, until it reaches
     * the group's header. That header's row minus the headers above it is where the group's items
     * start, so the item goes first in its group: headers at 0 and 3, group at 3, gives 3 - 1 = 2.
     * With no match, every header moves and the item lands at 0.
     */
    fun insertAt(item: UserStripItem, group: StripGroup, view: RecyclerView) {
        val groupTitle = view.context.getString(group.titleRes)
        val keys = headerPositions.keys.sorted().reversed()
        var insertIndex = 0
        var visited = 0
        for (key in keys) {
            visited++
            if (headerPositions[key]!!.title == groupTitle) {
                insertIndex = key - (keys.size - visited)
                break
            }
            // Headers after the group move one position further
            headerPositions[key]!!.index++
            headerPositions[key + 1] = headerPositions[key]!!
            headerPositions.remove(key)
        }
        // An index past the end is appended instead.
        if (items.itemList.size >= insertIndex) {
            items.itemList.add(insertIndex, item)
        } else {
            items.itemList.add(item)
        }
        // Re-setting the adapter rebuilds all rows from the edited lists.
        view.adapter = this
    }

    /**
     * Does nothing unless an item with the same id exists. After the removal, each header after
     * the group's header moves up one row, in ascending order.
     */
    fun remove(item: UserStripItem, group: StripGroup, view: RecyclerView) {
        val existing = (items.itemList as ArrayList<UserStripItem>).find { it.id == item.id }
        if (existing != null) {
            val index = items.itemList.indexOf(existing)
            items.itemList.removeAt(index)
            val groupTitle = view.context.getString(group.titleRes)
            var groupFound = false
            for (key in headerPositions.keys.toList().sorted()) {
                if (headerPositions[key]!!.title == groupTitle) {
                    groupFound = true
                    continue
                }
                // Headers after the group move one position back
                if (groupFound) {
                    headerPositions[key]!!.index--
                    headerPositions[key - 1] = headerPositions[key]!!
                    headerPositions.remove(key)
                }
            }
            view.adapter = this
        }
    }

}
