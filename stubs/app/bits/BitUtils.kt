// Stand-in for a library checked-cast helper under a shrunk name.
package app.bits

object BitUtils {
    @JvmStatic
    fun checkType(value: Any?) {
    }
}
