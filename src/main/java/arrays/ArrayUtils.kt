package arrays

/** Membership test used for tag lists. */
object ArrayUtils {
    /**
     * Uses the collection's equals-based contains; a null item is allowed.
     */
    @JvmStatic
    fun contains(items: Collection<*>, item: Any?): Boolean = item in items
}
