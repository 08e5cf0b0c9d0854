// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package F

interface y_2 {
    fun c(model: Class<*>, data: Class<*>): Any?
}
