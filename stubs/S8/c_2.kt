// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package S8

interface c_2 {
    fun d(): Boolean
    fun e(): c_2
    fun f(): f
}
