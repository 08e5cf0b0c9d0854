// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package t8

interface k_2 {
    fun g_3(): k_2?
}
