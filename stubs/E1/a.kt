// Stand-in for an obfuscated cubic-bezier easing helper (used only by MultiAnimatorUpdater's library branch).
package E1

object a {
    /** The y of the curve through (0,0), (x1,y1), (x2,y2), (1,1) at parameter [t]. */
    @JvmStatic
    fun b(x1: Float, y1: Float, x2: Float, y2: Float, t: Float): Float {
        val u = 1 - t
        return 3 * u * u * t * y1 + 3 * u * t * t * y2 + t * t * t
    }
}
