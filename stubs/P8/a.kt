// Stand-in for kotlin-reflect's metadata BinaryVersion under its obfuscated name (no such name in a served jar)
package P8

open class a(vararg val numbers: Int)
