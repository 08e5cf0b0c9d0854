// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package A6

object a {
    @JvmStatic
    fun e(amount: Int, direction: Int): Int = amount * direction
}
