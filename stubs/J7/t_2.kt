// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package J7

class t_2(val buffer: X9.f, val capacity: Int)
