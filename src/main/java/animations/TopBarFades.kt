package animations

import android.view.View

/** Fades [view] in after [delay] ms over 250 ms; [onEnd] runs at the end. [mask] is unused. */
fun fadeInView(mask: Int, delay: Long, view: View, onEnd: Runnable?) {
    // Cancelling first stops a running fade-out's end action from hiding the view after this
    // fade-in.
    view.animate().cancel()
    // A view that is already visible fades from its current alpha and does not jump to 0.
    if (view.visibility != View.VISIBLE) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
    }
    view.animate().alpha(1f).setStartDelay(delay).setDuration(250L).withEndAction { onEnd?.run() }.start()
}

/** Fades [view] out after [delay] ms over 250 ms and hides it; [onEnd] runs at the end. */
fun fadeOutView(view: View, delay: Long, onEnd: Runnable?, flags: Int = 0, mask: Int = 0) {
    view.animate().cancel()
    // The delay comes before the 250 ms fade, and the view is hidden only when the fade completes.
    view.animate().alpha(0f).setStartDelay(delay).setDuration(250L).withEndAction {
        view.visibility = View.GONE
        onEnd?.run()
    }.start()
}

/** Fades the view out and leaves it invisible; [onEnd] runs at the end. */
fun View.setInvisible(onEnd: Runnable? = null) {
    animate().cancel()
    animate().alpha(0f).setDuration(200L).withEndAction {
        visibility = View.INVISIBLE
        onEnd?.run()
    }.start()
}
