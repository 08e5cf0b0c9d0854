package display

import android.content.res.Resources

/** Sizes of the screen. */
object ReflectionType {
    /** The screen width in pixels. */
    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
