package app.animation

import android.view.View

/** Turns [view] once around in [duration] ms, [repeat] more times, then runs [onEnd]. */
fun spin(view: View, duration: Long, onEnd: (() -> Any?)?, repeat: Int = 0) {
    // Reset first so the view ends upright. For example, repeat 1 spins 720°.
    view.rotation = 0f
    view.animate().rotationBy(360f * (repeat + 1)).setDuration(duration * (repeat + 1))
        .withEndAction { onEnd?.invoke() }.start()
}
