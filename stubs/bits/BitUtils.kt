// Stand-in for a library ordinal/bit comparison helper under a shrunk name.
package bits

object BitUtils {
    @JvmStatic
    fun matches(value: Int, expected: Int): Boolean = value == expected
}
