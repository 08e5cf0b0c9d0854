// Stand-in for Firestore internals (Firestore is not served): an immutable sorted set (each change returns a new set).
package collection

import iteration.KeyIterator

class PersistentSortedSet(private val items: List<Any?>) : Iterable<Any?> {
    /**
     * Appends unsorted; Firestore's set keeps its comparator's order.
     */
    fun insert(item: Any?): PersistentSortedSet = if (item in items) this else PersistentSortedSet(items + item)

    fun remove(item: Any?): PersistentSortedSet = PersistentSortedSet(items - item)

    override fun iterator(): Iterator<Any?> = KeyIterator(items.iterator())
}
