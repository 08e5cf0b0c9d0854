package model

/**
 * Where a flat list position falls: [viewType] 1 is a child row, 2 a group row; [childIndex] is
 * -1 for a group row.
 */
class ItemPosition(
    @JvmField val groupIndex: Int,
    @JvmField val childIndex: Int,
    @JvmField val viewType: Int
) {
    /**
     * itemIndex and type are other names for childIndex and viewType.
     */
    val itemIndex: Int get() = childIndex
    val type: Int get() = viewType
}
