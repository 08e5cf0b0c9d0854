// Stand-in for a kotlin-reflect internal under the shortened name the merged code uses
package app.jvm.signature

open class Visibility(val name: String) {
    override fun toString(): String = name
}
