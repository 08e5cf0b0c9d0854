package display

import android.content.res.Resources

/**
 * Sizes of the device screen.
 */
object ScreenMetrics {
    /** The screen width in pixels. */
    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
