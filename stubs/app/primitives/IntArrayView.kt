// Stand-in for Guava's Ints.asList view: a list over [start, end) of an int array.
package app.primitives

/**
 * Read-only here, since set throws, unlike Guava's Ints.asList view, which writes through.
 */
class IntArrayView(@JvmField val array: IntArray, @JvmField val start: Int, @JvmField val end: Int) : AbstractList<Int>(), RandomAccess {
    override val size: Int
        get() = end - start

    override fun get(index: Int): Int {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return array[start + index]
    }
}
