// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package F

class B_2(val loader: Any?, val kind: Int) : q_2
