package helpers

import listeners.GroupExpandListener
import model.HelpItemBase
import model.ItemPosition

/**
 * State of an expandable list. Kind 15 holds the groups ([first], an ArrayList of HelpItemBase)
 * and one expanded flag per group ([second], a BooleanArray). Kind 14 controls such a list: [first]
 * is the adapter told about changes, [second] the kind-15 list.
 */
class SectionIndex(@JvmField val kind: Int, flag: Boolean) : Iterable<HelpItemBase> {

    /**
     * Kind 15: the groups; kind 14: the expand listener.
     */
    @JvmField
    var first: Any? = null

    /**
     * Kind 15: expanded flags, one per group; kind 14: the list.
     */
    @JvmField
    var second: Any? = null

    /**
     * Valid on a kind-15 list only; the cast throws otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    val entries: ArrayList<HelpItemBase> get() = first as ArrayList<HelpItemBase>

    val sections: ArrayList<HelpItemBase> get() = entries

    /** A list (kind 15) goes through its groups. */
    override fun iterator(): Iterator<HelpItemBase> = entries.iterator()

    /**
     * Valid on a kind-15 list only; indexed like entries.
     */
    val expanded: BooleanArray get() = second as BooleanArray

    /** The list a controller (kind 14) works on. */
    val sectionIndex: SectionIndex get() = second as SectionIndex

    /** Rows the group takes: its own row, plus its children when expanded. */
    fun rowCount(groupIndex: Int): Int =
        if (expanded[groupIndex]) (entries[groupIndex].items?.size ?: 0) + 1 else 1

    /**
     * Maps a flat row to group and child; child -1 with 2 marks a group row, 1 a child row. E.g.
     * group 0 open with 2 children: row 0 gives (0,-1), row 2 gives (0,1), row 3 gives (1,-1).
     */
    fun positionAt(flatPos: Int): ItemPosition {
        var remaining = flatPos
        for (i in entries.indices) {
            val count = rowCount(i)
            if (remaining == 0) return ItemPosition(i, -1, 2)
            if (remaining < count) return ItemPosition(i, remaining - 1, 1)
            remaining -= count
        }
        // Thrown for a row past all groups' rows, or any row when there are no groups.
        throw IllegalStateException("Unknown flat position $flatPos")
    }

    fun resolvePosition(flatPos: Int): ItemPosition = positionAt(flatPos)

    /** Opens or closes the group at [flatPos] (kind 14); true when it is now open. */
    fun toggleGroup(flatPos: Int): Boolean {
        val list = sectionIndex
        val groupIndex = list.positionAt(flatPos).groupIndex
        // The new state is stored before the listener is told, so its callbacks see it.
        val open = !list.expanded[groupIndex]
        list.expanded[groupIndex] = open
        val listener = first as GroupExpandListener
        val childCount = list.entries[groupIndex].items?.size ?: 0
        // Children take the rows right after the group row, hence flatPos + 1.
        if (open) listener.onGroupExpanded(flatPos + 1, childCount) else listener.onGroupCollapsed(flatPos + 1, childCount)
        return open
    }

    /** Opens or closes the group of [position] (kind 14); true when it is now open. */
    fun toggleSection(position: ItemPosition): Boolean {
        var flatPos = 0
        // The group's flat row is the sum of the rows of every group above it.
        for (i in 0 until position.groupIndex) flatPos += sectionIndex.rowCount(i)
        return toggleGroup(flatPos)
    }
}
