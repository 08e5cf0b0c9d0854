// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package S8

class f(val name: String) {
    companion object {
        @JvmStatic
        fun d(name: String): f = f(name)
    }
}
