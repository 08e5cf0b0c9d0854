// Stand-in for a library internal merged into app.util5.ServiceProvider (not served under this name)
package app.styles

object Styleables {
    @JvmField
    val calendarItem: IntArray = IntArray(10)
}
