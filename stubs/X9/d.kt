// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package X9

class d {
    @JvmField
    var f: d? = null
    @JvmField
    var g: Long = 0L

    companion object {
        @JvmField
        var j: d? = null
        @JvmField
        val h: Long = 60_000L
        @JvmField
        val i: Long = 60_000_000_000L
    }
}
