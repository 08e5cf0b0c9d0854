// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package O3

interface m_2 {
    fun isSupported(): Boolean
}
