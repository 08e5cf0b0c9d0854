// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package w8

interface B_2 {
    fun g0(fqName: S8.c_2): Any
}
