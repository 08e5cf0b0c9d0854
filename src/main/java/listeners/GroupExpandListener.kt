package listeners

/** Told which flat rows appear or disappear when a group opens or closes. */
interface GroupExpandListener {
    /**
     * positionStart is the first child row, one past the group row.
     */
    fun onGroupExpanded(positionStart: Int, itemCount: Int)
    fun onGroupCollapsed(positionStart: Int, itemCount: Int)
}
