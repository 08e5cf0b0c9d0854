// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package R0

interface b {
    fun createContainer(): Any
}
