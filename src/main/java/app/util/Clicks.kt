package app.util

import android.view.View

/** Plays a short press animation on the view, then runs [onEnd]. */
fun View.animateClick(onEnd: (() -> Unit)? = null) {
    // Shrinks to 90% over 80 ms, then grows back over 80 ms before onEnd.
    animate().scaleX(0.9f).scaleY(0.9f).setDuration(80L).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(80L).withEndAction { onEnd?.invoke() }.start()
    }.start()
}
