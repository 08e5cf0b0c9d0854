// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package K5

enum class c_2(@JvmField val a: Int) {
    UNKNOWN(0)
}
