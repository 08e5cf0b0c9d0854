// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package S7

object q_2 {
    @JvmStatic
    fun n(reference: Any?, message: String, expression: Boolean) {
        if (!expression) throw IllegalStateException(String.format(message, reference))
    }
}
