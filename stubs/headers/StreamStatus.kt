// Stand-in for gRPC's Status (gRPC is not served).
package headers

class StreamStatus(@JvmField val code: Int, @JvmField val description: String?) {
    fun isOk(): Boolean = code == 0

    override fun toString(): String = "Status{code=$code, description=$description}"
}
