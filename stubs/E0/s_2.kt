// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package E0

class s_2 {
    @JvmField
    val c = Flags()

    class Flags {
        fun zza(flag: Any?): Any = false
    }

    companion object {
        @JvmField
        val d = s_2()
    }
}
