// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package J9

enum class t_2(@JvmField val a: String) {
    HTTP_1_0("http/1.0"), HTTP_1_1("http/1.1"), HTTP_2("h2")
}
