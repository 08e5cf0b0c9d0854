package display

import android.content.res.Resources

/** Size of the device screen. */
object DisplayInfo {
    val instance: DisplayInfo get() = this

    /**
     * Reads system resources, not an activity, so callers need no Context.
     */
    fun screenHeightPx(): Int = Resources.getSystem().displayMetrics.heightPixels
}
