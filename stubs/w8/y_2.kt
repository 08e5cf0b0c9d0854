// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package w8

abstract class y_2 {
    lateinit var o: c9.p_2
}
