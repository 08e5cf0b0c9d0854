// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package i9

interface m_2<T> {
    fun invoke(): Any?
}
