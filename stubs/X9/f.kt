// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package X9

class f {
    @JvmField
    var b_2: Long = 0L
    private val out = java.io.ByteArrayOutputStream()

    fun a0(b: Int): f {
        out.write(b)
        b_2++
        return this
    }

    fun f0(s: String): f {
        val bytes = s.toByteArray(Charsets.UTF_8)
        out.write(bytes)
        b_2 += bytes.size
        return this
    }

    fun M(byteCount: Long): ByteArray = out.toByteArray().copyOf(byteCount.toInt())
}
