/*
 * Maps flat RecyclerView positions to groups and their items through sectionIndex, picks a view
 * type for each position, and sends holder creation and binding on to hooks that subclasses
 * implement. getItemViewType resolves a position into a type code, a group index and an item
 * index. onCreateViewHolder builds an item holder for type 37 and a section holder for 34 or 35.
 * onBindViewHolder resolves the position again and forwards the holder and its group. Each hook
 * passes through a final SectionedAdapterBase override to an abstract onCreate or onBind method.
 * Expand and collapse callbacks refresh the row before the changed range and insert or remove that
 * range.
 */
package app.adapters

import devicedetails.DeviceDetailsAdapter
import devicedetails.DeviceDetailsComponentsItem
import model.HelpItemBase
import holders.ItemViewHolder
import holders.SectionViewHolder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class GroupedItemAdapter(dataSet: List<HelpItemBase>) : SectionedAdapterBase(dataSet) {

    final override fun getItemViewType(position: Int): Int {
        var viewType: Int
        // resolvePosition splits a flat adapter position into a type code, the index of its group
        // in sectionIndex.entries, and the index inside that group's items; the group is fetched
        // before the type is checked, so every position must resolve to a valid groupIndex.
        val resolvedPos = sectionIndex.resolvePosition(position)
        val groupPosition = resolvedPos.groupIndex
        val index = resolvedPos.itemIndex
        val group = sectionIndex.entries[groupPosition]
        // Types 1 and 2 are replaced by a component's own view type; any other type code is
        // returned unchanged, so it must itself be one of the codes onCreateViewHolder accepts.
        when (resolvedPos.type) {
            // position inside a group: the type comes from the group's item
            1 -> viewType =
                (group.items[index] as DeviceDetailsComponentsItem).componentType().viewType
            // position of a group itself: the type comes from the group entry
            2 -> {
                // This branch requires the adapter to be a DeviceDetailsAdapter and the group
                // entry to be a DeviceDetailsComponentsItem, or the casts throw
                // ClassCastException; it resolves the same position again, so entry is the same
                // group fetched above.
                val adapter = this as DeviceDetailsAdapter
                val entry = adapter.sectionIndex.entries[adapter.sectionIndex.resolvePosition(position).groupIndex]
                viewType = (entry as DeviceDetailsComponentsItem).componentType().viewType
            }
            else -> viewType = resolvedPos.type
        }
        return viewType
    }


    /**
     * Any view type other than 37, 35 or 34 throws IllegalArgumentException, so every type
     * getItemViewType yields, including those taken from componentType(), must be one of these
     * three.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 37 is the item type, 35 and 34 are the section types
        return when (viewType) {
            // Item holders get a reference back to this adapter before they are returned.
            37 ->
                createItemViewHolder(parent).apply { adapter = this@GroupedItemAdapter }
            35, 34 ->
                createSectionViewHolder(parent, viewType)
            else -> throw IllegalArgumentException("viewType is not valid")
        }
    }

    /**
     * The position is resolved here for the group and again inside getItemViewType, which runs up
     * to twice; a type outside 37, 35 and 34 binds nothing.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val resolvedPos = sectionIndex.resolvePosition(position)
        val groupPosition = resolvedPos.groupIndex
        val group = sectionIndex.entries[groupPosition]

        if (getItemViewType(position) == 37) {
            // The flat adapter position, not the group or item index, is handed to the item hook.
            bindItem(holder as ItemViewHolder, position, group)
            val indexPos = sectionCache.entries.indexOf(group)
            val expaned = sectionCache.expanded[indexPos]
        } else {
            val sectionViewType = getItemViewType(position)
            if (sectionViewType == 35 || sectionViewType == 34) {
                // Section rows receive both the index inside the group and the group's own index.
                bindSection(holder as SectionViewHolder, group, resolvedPos.itemIndex, resolvedPos.groupIndex)
            }
        }
    }

    // The code above reaches the row hooks of SectionedAdapterBase under these names.
    fun createItemViewHolder(parent: ViewGroup): ItemViewHolder = createGroupViewHolder(parent)

    fun createSectionViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder = createChildViewHolder(parent, viewType)

    fun bindItem(holder: ItemViewHolder, position: Int, group: HelpItemBase) = bindGroupViewHolder(holder, position, group)

    fun bindSection(holder: SectionViewHolder, group: HelpItemBase, itemIndex: Int, groupIndex: Int) =
        bindChildViewHolder(holder, group, itemIndex, groupIndex)

    // Subclasses build and bind their rows under these names.
    abstract fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder

    abstract fun onCreateGroupViewHolder(parent: ViewGroup): ItemViewHolder

    abstract fun onBindChildViewHolder(holder: SectionViewHolder, group: HelpItemBase, position: Int, relativePosition: Int)

    abstract fun onBindGroupViewHolder(holder: ItemViewHolder, groupPosition: Int, group: HelpItemBase)

    /**
     * These final overrides pass each base hook on to its abstract hook, so an item row is built
     * through createItemViewHolder, createGroupViewHolder and onCreateGroupViewHolder, while
     * section rows go through the child hooks.
     */
    final override fun createChildViewHolder(viewGroup: ViewGroup, i: Int): SectionViewHolder = onCreateChildViewHolder(viewGroup, i)

    final override fun createGroupViewHolder(viewGroup: ViewGroup): ItemViewHolder = onCreateGroupViewHolder(viewGroup)

    final override fun bindChildViewHolder(holder: SectionViewHolder, item: HelpItemBase, i: Int, i2: Int) =
        onBindChildViewHolder(holder, item, i, i2)

    final override fun bindGroupViewHolder(holder: ItemViewHolder, i: Int, item: HelpItemBase) = onBindGroupViewHolder(holder, i, item)

    /**
     * Returns whatever sectionController.toggleGroup reports for the clicked flat position.
     */
    override fun onGroupClick(flatPos: Int): Boolean = sectionController.toggleGroup(flatPos)

    override fun onGroupExpanded(positionStart: Int, itemCount: Int) {
        // The row just before the inserted range is refreshed as well; with positionStart 5 and
        // itemCount 3, row 4 changes and rows 5 to 7 are inserted.
        notifyItemChanged(positionStart - 1)
        notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onGroupCollapsed(positionStart: Int, itemCount: Int) {
        // Mirrors onGroupExpanded: with positionStart 5 and itemCount 3, row 4 changes and rows 5
        // to 7 are removed.
        notifyItemChanged(positionStart - 1)
        notifyItemRangeRemoved(positionStart, itemCount)
    }
}
