// Stand-in for a library ranked entry (rank, key) under a shrunk name.
package ranking

class RankedItem(@JvmField val rank: Int, @JvmField val key: Any?)
