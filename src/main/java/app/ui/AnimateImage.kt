package app.ui

import android.view.View

/** Pops [view] in from nothing; [onStart] runs as it starts, [onEnd] when it is in place. */
fun animateImage(view: View, onEnd: (() -> Any?)?, onStart: (() -> Any?)?) {
    // Scale starts at 0, so the pop-in plays even for a view already shown.
    view.scaleX = 0f
    view.scaleY = 0f
    view.animate().scaleX(1f).scaleY(1f).setDuration(300L)
        .withStartAction { onStart?.invoke() }
        .withEndAction { onEnd?.invoke() }
        .start()
}
