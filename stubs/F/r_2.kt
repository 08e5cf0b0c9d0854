// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package F

interface r_2 {
    fun build(y: y_2): q_2
}
