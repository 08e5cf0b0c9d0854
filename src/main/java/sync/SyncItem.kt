package sync

/** Something the main screen keeps in step with the TV, named by [id]. */
class SyncItem(val id: String) {
    /**
     * Prints as its id alone, so templates and logs show just the name.
     */
    override fun toString(): String = id
}
