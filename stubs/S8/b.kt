// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package S8

class b(val fqName: Any?, val local: Boolean) {
    companion object {
        @JvmStatic
        fun e(fqName: Any?, local: Boolean): b = b(fqName, local)
    }
}
