package app.info

import android.content.res.Resources

/**
 * Read from system resources on every access and never cached; needs no Context.
 */
object DisplayInfo {
    /** Height of the screen in pixels. */
    val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels
}
