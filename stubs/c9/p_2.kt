// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package c9

interface p_2 {
    fun b(name: S8.f, location: B8.c_2): t8.h?
}
