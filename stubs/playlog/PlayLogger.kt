// Stand-in for a Play Core review internal under the shortened name the merged code uses
package playlog

class PlayLogger(val prefix: String) {
    fun info(format: String, vararg args: Any?) {}

    companion object {
        @JvmStatic
        fun format(prefix: String, message: String, args: Array<Any?>): String = prefix + " : " + String.format(message, *args)
    }
}
