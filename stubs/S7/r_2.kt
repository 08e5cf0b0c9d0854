// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package S7

object r_2 {
    @JvmStatic
    fun S(items: Collection<*>): Int = items.size
}
