/*
 * Exposes a fixed array of enum constants as a read-only list, and uses each constant's ordinal as
 * its position. Lookups therefore skip scanning whenever the array is in declaration order.
 */
package enums

import java.io.Serializable

/**
 * Implementation of [EnumEntries] interface backed by array of Enum entries.
 */
class EnumEntriesList<E : Enum<E>>(@JvmField val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable {
    override val size: Int
        get() = entries.size

    /**
     * The ordinal is checked against the array bounds and then for identity at that slot, so a
     * constant from a shorter or reordered array gives false rather than throwing.
     */
    override fun contains(element: E): Boolean {
        val ordinal = element.ordinal
        return ordinal in entries.indices && entries[ordinal] === element
    }

    override operator fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    override fun lastIndexOf(element: E): Int = indexOf(element)
}
