// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package P8

interface f {
    fun N(index: Int): Any?
    fun o0(index: Int): Boolean
    fun getString(index: Int): String
}
