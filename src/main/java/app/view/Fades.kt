package app.view

import android.view.View

/** Fades the view in to opaque after [delay] ms, then runs [onComplete]. */
fun View.fadeIn(delay: Long = 0L, duration: Long = 300L, onComplete: Runnable? = null) {
    // The start delay stays on the view's animator, so later animate() calls keep it unless reset.
    animate().alpha(1f).setStartDelay(delay).setDuration(duration)
        .withEndAction { onComplete?.run() }.start()
}

/** Fades the view out to transparent after [delay] ms, then runs [onComplete]. */
fun View.fadeOut(delay: Long = 0L, duration: Long = 300L, onComplete: Runnable? = null) {
    animate().alpha(0f).setStartDelay(delay).setDuration(duration)
        .withEndAction { onComplete?.run() }.start()
}
