package app.ui.animation

import android.view.View

object ViewAnimations {
    /** Shows [view] with a fade that starts after [delay] ms, then runs [endAction]; [kind] is the fade's style. */
    fun animate(kind: Int, delay: Long, view: View, endAction: Runnable?) {
        // Visible but transparent at once, so nothing shows until the delay has passed.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setStartDelay(delay).setDuration(300L).withEndAction { endAction?.run() }.start()
    }
}
