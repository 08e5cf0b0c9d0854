// Stand-in for kotlin-reflect's metadata BinaryVersion under its obfuscated name (no such name in a served jar)
package P8

open class a(vararg val numbers: Int) {
    /** The first number, or -1 when there is none. */
    val major: Int = numbers.getOrNull(0) ?: -1

    /** The second number, or -1 when there is none. */
    val minor: Int = numbers.getOrNull(1) ?: -1
}
