// Stand-in for a library int comparison helper under a shrunk name.
package core

object IntComparisons {
    @JvmStatic
    fun compare(a: Int, b: Int): Int = Integer.compare(a, b)
}
