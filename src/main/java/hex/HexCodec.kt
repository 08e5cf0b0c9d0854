package hex

import bytestring.SegmentedByteString

object HexCodec {

    /**
     * Finds the segment holding byte pos. With directory [3, 7, 10] and pos 6, the search matches
     * 7 and returns 1.
     */
    @JvmStatic
    fun findSegmentIndex(segment: SegmentedByteString, pos: Int): Int {
        // Binary search of the directory for pos + 1.
        val posPlusOne = pos + 1
        var left = 0
        var right = segment.segments.size - 1

        while (left <= right) {
            val mid = (left + right) ushr 1
            val dirValue = segment.directory[mid]

            when {
                dirValue < posPlusOne -> left = mid + 1
                dirValue > posPlusOne -> right = mid - 1
                else -> return mid
            }
        }

        // Not found: flipping the bits of (-left - 1) gives the insertion point.
        return (-left - 1).inv()
    }
    @JvmField
    val HEX_DIGITS =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    /**
     * Accepts either case, so 'F' and 'f' both give 15. Any other character throws instead of
     * returning a sentinel.
     */
    /** The value of the hex digit [c], as [hexValue] gives it. */
    @JvmStatic
    @JvmName("hexValueOf")
    fun hexValue(c: Char): Int = c.hexValue()

    @JvmStatic
    fun Char.hexValue(): Int = when (this) {
        // @formatter:off
        in '0'..'9' -> this - '0'
        in 'a'..'f' -> this - 'a' + 10
        in 'A'..'F' -> this - 'A' + 10
        // @formatter:on
        else -> throw IllegalArgumentException("Unexpected hex digit: $this")
    }
}
