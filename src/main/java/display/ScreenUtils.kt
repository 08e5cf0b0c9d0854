package display

import android.content.res.Resources

/**
 * Reads system resources, not an activity, so callers need no Context.
 */
object ScreenUtils {
    /** Height of the screen in pixels. */
    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
