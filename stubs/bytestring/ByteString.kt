// Stand-in for an okio internal under the package name the decompiled bytestring code uses
package bytestring

import java.security.MessageDigest

open class ByteString(@JvmField val data: ByteArray) {
    @Transient
    @JvmField
    var hash: Int = 0

    @Transient
    @JvmField
    var utf8: String? = null

    open fun base64(): String = java.util.Base64.getEncoder().encodeToString(data)

    open fun hex(): String = data.joinToString("") { "%02x".format(it) }

    open fun internalArray(): ByteArray = data

    open fun startsWith(byteCount: Int, other: ByteString): Boolean =
        rangeEquals(0, other.internalArray(), 0, byteCount)

    open fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean =
        offset >= 0 && offset <= data.size - byteCount && otherOffset >= 0 && otherOffset <= other.size - byteCount &&
            (0 until byteCount).all { data[offset + it] == other[otherOffset + it] }

    open fun getByte(pos: Int): Byte = data[pos]

    open fun size(): Int = data.size

    open fun toByteArray(): ByteArray = data.copyOf()

    /**
     * Writes nothing; okio appends the bytes to the buffer.
     */
    open fun writeTo(buffer: Buffer, byteCount: Int) {}

    /**
     * Bytes above 0x7F become '?' here, unlike okio.
     */
    open fun toAsciiLowercase(): ByteString = ByteString(String(data, Charsets.US_ASCII).lowercase().toByteArray(Charsets.US_ASCII))

    open fun digest(algorithm: String): ByteString = ByteString(MessageDigest.getInstance(algorithm).digest(data))

    override fun equals(other: Any?): Boolean = other is ByteString && other.size() == size() && other.rangeEquals(0, data, 0, size())

    override fun hashCode(): Int = data.contentHashCode()

    /**
     * Okio shows text, or hex of at most 64 bytes.
     */
    override fun toString(): String = "[size=${data.size} hex=${hex()}]"

    companion object {
        @JvmField
        val EMPTY = ByteString(ByteArray(0))
    }
}
