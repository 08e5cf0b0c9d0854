// Stand-in for the enum switch map R8 generated for Balloon's arrow orientation (only a library branch uses it).
package enums

object Ordinals {
    fun of(value: Int): Int = value - 1
}
