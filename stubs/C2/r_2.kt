// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package C2

class r_2(val timestamp: Long, val uid: String?, val name: String?, val phone: String?) : m_2()
