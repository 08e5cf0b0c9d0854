// Stand-in for a library ordering by rank, then by key, under a shrunk name.
package ranking

class RankedItemOrdering(@JvmField val keyOrdering: KeyOrdering) {
    fun interface KeyOrdering {
        fun comparator(): Comparator<Any?>
    }

    companion object {
        @JvmStatic
        fun rankOf(item: RankedItem): Int = item.rank
    }
}
