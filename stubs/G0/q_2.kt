// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package G0

class q_2(val context: Any?, val type: String?, val pairs: Array<out android.util.Pair<*, *>>, val kind: Int) : Runnable {
    override fun run() {}
}
