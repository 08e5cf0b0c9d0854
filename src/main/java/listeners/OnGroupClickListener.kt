package listeners

/** Told when a group row at flat position [flatPos] is tapped; true when the group is now expanded. */
fun interface OnGroupClickListener {
    /**
     * flatPos counts group rows and visible child rows together.
     */
    fun onGroupClick(flatPos: Int): Boolean
}
