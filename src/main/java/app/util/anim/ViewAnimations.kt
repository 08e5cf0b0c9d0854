package app.util.anim

import android.view.View

object ViewAnimations {
    /** Fades [view] out over [duration] ms and hides it. */
    fun animateOut(view: View, duration: Long) {
        // Ends INVISIBLE, not GONE, so the view keeps its place in the layout.
        view.animate().alpha(0f).setDuration(duration).withEndAction { view.visibility = View.INVISIBLE }.start()
    }
}
