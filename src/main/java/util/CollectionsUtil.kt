package util

import android.view.View

/** Press animations of the remote page's buttons. */
object CollectionsUtil {
    /** Shrinks [view] while it is pressed; [scale] 0 means the default 0.85. [mask] is unused. */
    @JvmStatic
    fun animatePressDown(view: View, scale: Float, onEnd: Runnable?, mask: Int = 0) {
        val target = if (scale == 0f) 0.85f else scale
        view.animate().scaleX(target).scaleY(target).setDuration(80L).withEndAction { onEnd?.run() }.start()
    }

    /** Brings a pressed [view] back to its size. */
    @JvmStatic
    fun animatePressUp(view: View) {
        view.animate().scaleX(1f).scaleY(1f).setDuration(80L).start()
    }
}
