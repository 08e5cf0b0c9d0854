// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package L0

interface c_2 {
    fun getAmount(): Int
    fun getType(): String
}
