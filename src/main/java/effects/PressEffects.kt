package effects

import android.view.View

/** Shrinks a button while it is held; [delay] in milliseconds before the animation starts. */
fun View.animatePressed(delay: Float = 0f) {
    // Shrinks to 85% over 100 ms; a delay of 2.7 truncates to 2 ms.
    animate().scaleX(0.85f).scaleY(0.85f).setStartDelay(delay.toLong()).setDuration(100L).start()
}

/** Brings a held button back to its size. */
fun View.animateReleased() {
    // Delay reset to 0, since the animator keeps the press delay otherwise.
    animate().scaleX(1f).scaleY(1f).setStartDelay(0L).setDuration(100L).start()
}
