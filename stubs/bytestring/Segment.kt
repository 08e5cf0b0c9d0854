// Stand-in for an okio internal under the package name the decompiled bytestring code uses
package bytestring

class Segment(
    @JvmField val data: ByteArray,
    @JvmField var pos: Int,
    @JvmField var limit: Int,
    @JvmField var shared: Boolean,
    @JvmField var owner: Boolean
) {
    @JvmField var next: Segment? = null
    @JvmField var prev: Segment? = null

    /** Puts [segment] after this one in the circular list. */
    fun push(segment: Segment): Segment {
        segment.prev = this
        segment.next = next
        // Skips a null next; okio's push throws there instead.
        next?.prev = segment
        next = segment
        return segment
    }
}
