// Stand-in for a kotlin-reflect internal under the shortened name the merged code uses
package utils

object BitUtils {
    @JvmStatic
    fun check(value: Any?) {
        if (value == null) throw IllegalStateException("Accessing invalid module descriptor")
    }
}
