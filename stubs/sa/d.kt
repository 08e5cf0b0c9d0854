// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package sa

object d {
    @JvmStatic
    fun d(error: Throwable, suppressed: Throwable) {
        error.addSuppressed(suppressed)
    }
}
