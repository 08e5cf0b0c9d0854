// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package I

interface H_2 {
    fun release(obj: Any?)
}
