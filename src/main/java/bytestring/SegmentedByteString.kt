/*
 * Presents several byte arrays, or slices of them, as one logical ByteString without joining them
 * up front. Each operation maps a logical position to a segment and to an index inside that
 * segment's array through the directory. It then walks forward segment by segment, so startsWith,
 * rangeEquals, writeTo, hashCode and digest read the arrays in place. Methods that need one
 * contiguous array, such as hex, toString, toAsciiLowercase and internalArray, first build a flat
 * copy. The hash is cached in the inherited hash field after the first computation.
 */
package bytestring

import collections.ByteArrays
import hex.HexCodec
import java.security.MessageDigest
import kotlin.math.min
import util.AppInitializer

/**
 * The base class is given the empty string's array; the bytes themselves are reached through
 * segments and directory.
 */
class SegmentedByteString(
  @Transient val segments: Array<ByteArray>,
  // The first segments.size entries hold the running end offset of each segment, the next
  // segments.size entries hold where each segment starts inside its own array.
  @Transient val directory: IntArray,
) : ByteString(ByteString.EMPTY.data) {

  override fun base64() = throw NullPointerException()

  override fun hex(): String = toByteString().hex()

  override fun internalArray(): ByteArray = toByteArray()

  override fun startsWith(byteCount: Int, other: ByteString): Boolean {
    // A prefix longer than this string cannot match.
    if (size() - byteCount < 0) return false

    var segment = HexCodec.findSegmentIndex(this, 0)
    var pos = 0
    var otherPos = 0
    while (pos < byteCount) {
      val segStart =
        if (segment == 0) 0 else directory[segment - 1]
      val segSize = directory[segment] - segStart
      val segPos = directory[segments.size + segment]
      // Bytes to compare in this segment run to its end or to byteCount, whichever comes first.
      // Example: directory [3, 5, 0, 2] means two segments ending at logical 3 and 5 and starting
      // at array indices 0 and 2. With byteCount 4 this compares 3 bytes from segment 0, then 1
      // byte from segment 1 starting at array index 3 - 3 + 2 = 2.
      val segByteCount = min(byteCount, segStart + segSize) - pos
      if (!other.rangeEquals(otherPos, segments[segment], pos - segStart + segPos, segByteCount)) {
        return false
      }
      otherPos += segByteCount
      pos += segByteCount
      segment++
    }
    return true
  }

  override fun getByte(pos: Int): Byte {
    AppInitializer.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
    val segment = HexCodec.findSegmentIndex(this, pos)
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    // The logical pos minus the segment's logical start gives the offset within the slice, and
    // adding the slice's array start gives the array index. With directory [3, 5, 0, 2], pos 4 in
    // segment 1 reads index 4 - 3 + 2 = 3.
    return segments[segment][pos - segmentOffset + segmentPos]
  }

  /**
   * The last running end offset equals the total length.
   */
  override fun size() = directory[segments.size - 1]

  override fun toByteArray(): ByteArray {
    var pos = 0
    val result = ByteArray(size())
    segments.forEachIndexed { s, segment ->
      val segmentPos = directory[segments.size + s]
      // The segment's length is its end offset minus the previous end, which pos tracks.
      val segmentSize = directory[s] - pos
      ByteArrays.copy(segments[s], pos, segmentPos, result, segmentPos + segmentSize)
      pos += segmentSize
    }
    return result
  }

  override fun writeTo(buffer: Buffer, byteCount: Int) {
    var segment = HexCodec.findSegmentIndex(this, 0)
    var pos = 0
    while (pos < byteCount) {
      val segStart =
        if (segment == 0) 0 else directory[segment - 1]
      val segSize = directory[segment] - segStart
      val segPos = directory[segments.size + segment]
      val segByteCount = min(byteCount, segStart + segSize) - pos

      // The new Segment points at the same array rather than copying bytes; shared is true and
      // owner is false.
      val copy = Segment(
        data = segments[segment],
        pos = segPos + pos - segStart,
        limit = segPos + pos - segStart + segByteCount,
        shared = true,
        owner = false
      )
      // An empty buffer gets a one-node ring whose prev and next point to itself. Otherwise the
      // segment is pushed at head.prev, the ring's last node.
      if (buffer.head == null) {
        copy.prev = copy
        copy.next = copy
        buffer.head = copy
      } else {
        buffer.head!!.prev!!.push(copy)
      }

      pos += segByteCount
      segment++
    }
    // The size is raised once, by byteCount, after all segments are linked.
    buffer.size += byteCount.toLong()
  }

  override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
    // Out-of-range offsets or counts return false instead of throwing.
    if (offset < 0 || offset > size() - byteCount ||
      otherOffset < 0 || otherOffset > other.size - byteCount
    ) {
      return false
    }
    var segment = HexCodec.findSegmentIndex(this, offset)
    var pos = offset
    var otherPos = otherOffset
    val limit = offset + byteCount
    while (pos < limit) {
      val segOffset =
        if (segment == 0) 0 else directory[segment - 1]
      val segSize = directory[segment] - segOffset
      val segPos = directory[segments.size + segment]
      val segByteCount = min(limit, segOffset + segSize) - pos
      if (!AppInitializer.arrayRangeEquals(
          a = segments[segment], aOffset = segPos + pos - segOffset,
          b = other, bOffset = otherPos,
          byteCount = segByteCount
        )
      ) {
        return false
      }
      otherPos += segByteCount
      pos += segByteCount
      segment++
    }
    return true
  }

  /**
   * Flat copy used by hex, toAsciiLowercase and toString.
   */
  private fun toByteString() = ByteString(toByteArray())

  override fun equals(other: Any?): Boolean {
    return when {
      other === this -> true
      // Equal when sizes match and every byte matches, compared segment by segment through
      // startsWith, so a plain ByteString with the same bytes also compares equal.
      other is ByteString -> other.size() == size() && startsWith(size(), other)
      else -> false
    }
  }

  override fun hashCode(): Int {
    var result = hash
    // A hash of 0 means not yet computed, so content whose hash is 0 is recomputed on every call.
    if (result != 0) return result

    var s = 1
    var pos = 0
    segments.forEachIndexed { segment, data ->
      val segEnd = directory[segment]
      var i = directory[segments.size + segment]
      // The limit is the slice end in the array: the start index plus this segment's length, which
      // is segEnd minus the previous end.
      val limit = i + segEnd - pos
      while (i < limit) {
        // Bytes are signed, so 0xFF adds -1. With bytes 1 and 2 the result is 31 * (31 * 1 + 1) +
        // 2 = 994.
        s = 31 * s + data[i]
        i++
      }
      pos = segEnd
    }

    hash = s

    return s
  }

  override fun toAsciiLowercase(): ByteString {
    return toByteString().toAsciiLowercase()
  }

  override fun digest(algorithm: String): ByteString {
    // getInstance throws NoSuchAlgorithmException for an unknown algorithm name.
    val messageDigest = MessageDigest.getInstance(algorithm)
    var pos = 0
    segments.forEachIndexed { s, segment ->
      val segmentPos = directory[segments.size + s]
      val segmentSize = directory[s] - pos
      // Each segment slice is fed straight to the digest, so no flat copy is built.
      messageDigest.update(segments[s], segmentPos, segmentSize)
      pos += segmentSize
    }
    return ByteString(messageDigest.digest())
  }

  override fun toString() = toByteString().toString()
}
