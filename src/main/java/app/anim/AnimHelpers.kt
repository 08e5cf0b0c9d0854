package app.anim

import android.view.View

/** View animations of the remote pages. */
object AnimHelpers {
    /** Fades [view] in after [delay] ms; [onEnd] runs at the end. [mask] is unused. */
    @JvmStatic
    fun animate(mask: Int, delay: Long, view: View, onEnd: Runnable?) {
        // Alpha is not reset first, so a view already at 1 shows no fade.
        view.animate().alpha(1f).setStartDelay(delay).setDuration(250L).withEndAction { onEnd?.run() }.start()
    }
}
