// Stand-in for gRPC's Metadata (gRPC is not served): header names and values in order.
package headers

class HeaderBlock {
    private val names = ArrayList<ByteArray>()
    private val values = ArrayList<Any?>()

    val count: Int
        get() = names.size

    fun nameAt(index: Int): ByteArray = names[index]

    operator fun get(key: HeaderField): Any? {
        val index = names.indexOfLast { String(it, Charsets.ISO_8859_1) == key.name }
        return if (index < 0) null else values[index]
    }

    companion object {
        @JvmField
        val ASCII_MARSHALLER = Any()
    }
}
