// Stand-in for R8's unboxed-enum comparison helper.
package util

object Ordinals {
    @JvmStatic
    fun same(value: Int, expected: Int): Boolean = value == expected
}
