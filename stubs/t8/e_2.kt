// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package t8

interface e_2 : h {
    fun k0(): c9.p_2
}
